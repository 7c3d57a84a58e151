package belvidor.realtime.irp.xml.installmentpaymentdata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}TotalInstallmentAmount" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentPaymentCurrency" minOccurs="0"/>
 *         &lt;element ref="{}NumberOfInstallments" minOccurs="0"/>
 *         &lt;element ref="{}AmountOfEachInstallment" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentPaymentNumber" minOccurs="0"/>
 *         &lt;element ref="{}FrequencyOfInstallments" minOccurs="0"/>
 *         &lt;element ref="{}DateOfFirstInstallment" minOccurs="0"/>
 *         &lt;element ref="{}TotalAmountFunded" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfAmountRequested" minOccurs="0"/>
 *         &lt;element ref="{}TotalExpenses" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalExpenses" minOccurs="0"/>
 *         &lt;element ref="{}TotalFees" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalFees" minOccurs="0"/>
 *         &lt;element ref="{}TotalTaxes" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalTaxes" minOccurs="0"/>
 *         &lt;element ref="{}TotalInsurance" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalInsurance" minOccurs="0"/>
 *         &lt;element ref="{}TotalOtherCosts" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalOtherCosts" minOccurs="0"/>
 *         &lt;element ref="{}MonthlyInterestRate" minOccurs="0"/>
 *         &lt;element ref="{}AnnualInterestRate" minOccurs="0"/>
 *         &lt;element ref="{}AnnualTotalCostOfFinancing" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentPaymentType" minOccurs="0"/>
 *         &lt;element ref="{}AmountOfFirstInstallment" minOccurs="0"/>
 *         &lt;element ref="{}PaymentOptions" minOccurs="0"/>
 *         &lt;element ref="{}MinimumNumberOfInstallments" minOccurs="0"/>
 *         &lt;element ref="{}MaximumNumberOfInstallments" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentGracePeriod" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentPaymentPlan" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentGracePeriodUnit" minOccurs="0"/>
 *         &lt;element ref="{}CommissionRate" minOccurs="0"/>
 *         &lt;element ref="{}CommissionSign" minOccurs="0"/>
 *         &lt;element ref="{}CommissionAmount" minOccurs="0"/>
 *         &lt;element ref="{}Installment" maxOccurs="unbounded"/>
 *         &lt;element ref="{}TotalAmountToMerchant" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalAmountToMerchant" minOccurs="0"/>
 *         &lt;element ref="{}TotalEffectiveCost" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalEffectiveCost" minOccurs="0"/>
 *         &lt;element ref="{}TotalAmountWithInterestAndTax" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentInterest" minOccurs="0"/>
 *         &lt;element ref="{}PurchaseInterestAmount" minOccurs="0"/>
 *         &lt;element ref="{}Surcharge" minOccurs="0"/>
 *         &lt;element ref="{}Tip" minOccurs="0"/>
 *         &lt;element ref="{}PlanDescription" minOccurs="0"/>
 *         &lt;element ref="{}TotalRate" minOccurs="0"/>
 *         &lt;element ref="{}TotalAmountToThirdParties" minOccurs="0"/>
 *         &lt;element ref="{}TotalRecordPayment" minOccurs="0"/>
 *         &lt;element ref="{}TotalAmountCalculatedByIssuer" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalRate" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfOtherExpenses" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfSumOfRelatedExpense" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfValueToSeller" minOccurs="0"/>
 *         &lt;element ref="{}PercentOfTotalTariff" minOccurs="0"/>
 *         &lt;element ref="{}OriginalPurchaseAmount" minOccurs="0"/>
 *         &lt;element ref="{}VATInstallmentInterest" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentRiskFee" minOccurs="0"/>
 *         &lt;element ref="{}VATInstallmentRiskFee" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentIRFInd" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentSettlementInd" minOccurs="0"/>
 *         &lt;element ref="{}DeferredBillingDate" minOccurs="0"/>
 *         &lt;element ref="{}AcquirerSettlementDate" minOccurs="0"/>
 *         &lt;element ref="{}IRFFee" minOccurs="0"/>
 *         &lt;element ref="{}VATIRFFee" minOccurs="0"/>
 *         &lt;element ref="{}PromotionCode" minOccurs="0"/>
 *         &lt;element ref="{}DeferredSettleDate" minOccurs="0"/>
 *         &lt;element ref="{}AdditionalCommissionRate" minOccurs="0"/>
 *         &lt;element ref="{}Bonus" minOccurs="0"/>
 *         &lt;element ref="{}FirstInstallmentCommissionFee" minOccurs="0"/>
 *         &lt;element ref="{}PeriodicalCommissionFee" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentAmountPaymentType" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentValidationFlag" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentValidationReference" minOccurs="0"/>
 *         &lt;element ref="{}PlanRegistrationIdentifier" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentUniqueId" minOccurs="0"/>
 *         &lt;element ref="{}PlanOwner" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentResponsibleEntity" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentInterestCharged" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentInterestRate" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentMemberDefinedData" minOccurs="0"/>
 *         &lt;element ref="{}InstallmentPaymentIndicator" minOccurs="0"/>
 *         &lt;element ref="{}CommissionPaymentMethod" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "totalInstallmentAmount",
        "installmentPaymentCurrency",
        "numberOfInstallments",
        "amountOfEachInstallment",
        "installmentPaymentNumber",
        "frequencyOfInstallments",
        "dateOfFirstInstallment",
        "totalAmountFunded",
        "percentOfAmountRequested",
        "totalExpenses",
        "percentOfTotalExpenses",
        "totalFees",
        "percentOfTotalFees",
        "totalTaxes",
        "percentOfTotalTaxes",
        "totalInsurance",
        "percentOfTotalInsurance",
        "totalOtherCosts",
        "percentOfTotalOtherCosts",
        "monthlyInterestRate",
        "annualInterestRate",
        "annualTotalCostOfFinancing",
        "installmentPaymentType",
        "amountOfFirstInstallment",
        "paymentOptions",
        "minimumNumberOfInstallments",
        "maximumNumberOfInstallments",
        "installmentGracePeriod",
        "installmentPaymentPlan",
        "installmentGracePeriodUnit",
        "commissionRate",
        "commissionSign",
        "commissionAmount",
        "installment",
        "totalAmountToMerchant",
        "percentOfTotalAmountToMerchant",
        "totalEffectiveCost",
        "percentOfTotalEffectiveCost",
        "totalAmountWithInterestAndTax",
        "installmentInterest",
        "purchaseInterestAmount",
        "surcharge",
        "tip",
        "planDescription",
        "totalRate",
        "totalAmountToThirdParties",
        "totalRecordPayment",
        "totalAmountCalculatedByIssuer",
        "percentOfTotalRate",
        "percentOfOtherExpenses",
        "percentOfSumOfRelatedExpense",
        "percentOfValueToSeller",
        "percentOfTotalTariff",
        "originalPurchaseAmount",
        "vatInstallmentInterest",
        "installmentRiskFee",
        "vatInstallmentRiskFee",
        "installmentIRFInd",
        "installmentSettlementInd",
        "deferredBillingDate",
        "acquirerSettlementDate",
        "irfFee",
        "vatirfFee",
        "promotionCode",
        "deferredSettleDate",
        "additionalCommissionRate",
        "bonus",
        "firstInstallmentCommissionFee",
        "periodicalCommissionFee",
        "installmentAmountPaymentType",
        "installmentValidationFlag",
        "installmentValidationReference",
        "planRegistrationIdentifier",
        "installmentUniqueId",
        "planOwner",
        "installmentResponsibleEntity",
        "installmentInterestCharged",
        "installmentInterestRate",
        "installmentMemberDefinedData",
        "installmentPaymentIndicator",
        "commissionPaymentMethod"
})
@XmlRootElement(name = "InstallmentPaymentData")
public class InstallmentPaymentData {

    // With XmlAccessType.FIELD, JAXB binds these fields directly and ignores the getters and
    // setters. The XML name comes only from each @XmlElement name, and output order comes from
    // propOrder, which lists field names, not element names. Renaming a field without updating
    // propOrder makes the JAXB context fail to build. Every value is a plain String with no
    // parsing or range check. A null field is left out when marshalling, which matches
    // minOccurs="0".
    @XmlElement(name = "TotalInstallmentAmount")
    protected String totalInstallmentAmount;
    @XmlElement(name = "InstallmentPaymentCurrency")
    protected String installmentPaymentCurrency;
    @XmlElement(name = "NumberOfInstallments")
    protected String numberOfInstallments;
    @XmlElement(name = "AmountOfEachInstallment")
    protected String amountOfEachInstallment;
    @XmlElement(name = "InstallmentPaymentNumber")
    protected String installmentPaymentNumber;
    @XmlElement(name = "FrequencyOfInstallments")
    protected String frequencyOfInstallments;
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
    @XmlElement(name = "InstallmentPaymentType")
    protected String installmentPaymentType;
    @XmlElement(name = "AmountOfFirstInstallment")
    protected String amountOfFirstInstallment;
    @XmlElement(name = "PaymentOptions")
    protected String paymentOptions;
    @XmlElement(name = "MinimumNumberOfInstallments")
    protected String minimumNumberOfInstallments;
    @XmlElement(name = "MaximumNumberOfInstallments")
    protected String maximumNumberOfInstallments;
    @XmlElement(name = "InstallmentGracePeriod")
    protected String installmentGracePeriod;
    @XmlElement(name = "InstallmentPaymentPlan")
    protected String installmentPaymentPlan;
    @XmlElement(name = "InstallmentGracePeriodUnit")
    protected String installmentGracePeriodUnit;
    @XmlElement(name = "CommissionRate")
    protected String commissionRate;
    @XmlElement(name = "CommissionSign")
    protected String commissionSign;
    @XmlElement(name = "CommissionAmount")
    protected String commissionAmount;
    // The schema requires at least one Installment element (no minOccurs="0", maxOccurs
    // unbounded). Nothing here enforces that: an empty or null list marshals with no Installment
    // elements. With FIELD access, JAXB fills this list directly when unmarshalling.
    @XmlElement(name = "Installment", required = true)
    protected List<Installment> installment;
    @XmlElement(name = "TotalAmountToMerchant")
    protected String totalAmountToMerchant;
    @XmlElement(name = "PercentOfTotalAmountToMerchant")
    protected String percentOfTotalAmountToMerchant;
    @XmlElement(name = "TotalEffectiveCost")
    protected String totalEffectiveCost;
    @XmlElement(name = "PercentOfTotalEffectiveCost")
    protected String percentOfTotalEffectiveCost;
    @XmlElement(name = "TotalAmountWithInterestAndTax")
    protected String totalAmountWithInterestAndTax;
    @XmlElement(name = "InstallmentInterest")
    protected String installmentInterest;
    @XmlElement(name = "PurchaseInterestAmount")
    protected String purchaseInterestAmount;
    @XmlElement(name = "Surcharge")
    protected String surcharge;
    @XmlElement(name = "Tip")
    protected String tip;
    @XmlElement(name = "PlanDescription")
    protected String planDescription;
    @XmlElement(name = "TotalRate")
    protected String totalRate;
    @XmlElement(name = "TotalAmountToThirdParties")
    protected String totalAmountToThirdParties;
    @XmlElement(name = "TotalRecordPayment")
    protected String totalRecordPayment;
    @XmlElement(name = "TotalAmountCalculatedByIssuer")
    protected String totalAmountCalculatedByIssuer;
    @XmlElement(name = "PercentOfTotalRate")
    protected String percentOfTotalRate;
    @XmlElement(name = "PercentOfOtherExpenses")
    protected String percentOfOtherExpenses;
    @XmlElement(name = "PercentOfSumOfRelatedExpense")
    protected String percentOfSumOfRelatedExpense;
    @XmlElement(name = "PercentOfValueToSeller")
    protected String percentOfValueToSeller;
    @XmlElement(name = "PercentOfTotalTariff")
    protected String percentOfTotalTariff;
    @XmlElement(name = "OriginalPurchaseAmount")
    protected String originalPurchaseAmount;
    // The element name VATInstallmentInterest differs from the field name in case. The binding
    // comes from the annotation, so the field can be renamed only together with its propOrder
    // entry.
    @XmlElement(name = "VATInstallmentInterest")
    protected String vatInstallmentInterest;
    @XmlElement(name = "InstallmentRiskFee")
    protected String installmentRiskFee;
    @XmlElement(name = "VATInstallmentRiskFee")
    protected String vatInstallmentRiskFee;
    @XmlElement(name = "InstallmentIRFInd")
    protected String installmentIRFInd;
    @XmlElement(name = "InstallmentSettlementInd")
    protected String installmentSettlementInd;
    @XmlElement(name = "DeferredBillingDate")
    protected String deferredBillingDate;
    @XmlElement(name = "AcquirerSettlementDate")
    protected String acquirerSettlementDate;
    // Bound to the IRFFee element by the annotation, not by the field name irfFee. propOrder
    // refers to it as irfFee.
    @XmlElement(name = "IRFFee")
    protected String irfFee;
    // The field vatirfFee maps to the VATIRFFee element. propOrder must keep the spelling
    // vatirfFee.
    @XmlElement(name = "VATIRFFee")
    protected String vatirfFee;
    @XmlElement(name = "PromotionCode")
    protected String promotionCode;
    @XmlElement(name = "DeferredSettleDate")
    protected String deferredSettleDate;
    @XmlElement(name = "AdditionalCommissionRate")
    protected String additionalCommissionRate;
    @XmlElement(name = "Bonus")
    protected String bonus;
    @XmlElement(name = "FirstInstallmentCommissionFee")
    protected String firstInstallmentCommissionFee;
    @XmlElement(name = "PeriodicalCommissionFee")
    protected String periodicalCommissionFee;
    @XmlElement(name = "InstallmentAmountPaymentType")
    protected String installmentAmountPaymentType;
    @XmlElement(name = "InstallmentValidationFlag")
    protected String installmentValidationFlag;
    @XmlElement(name = "InstallmentValidationReference")
    protected String installmentValidationReference;
    @XmlElement(name = "PlanRegistrationIdentifier")
    protected String planRegistrationIdentifier;
    @XmlElement(name = "InstallmentUniqueId")
    protected String installmentUniqueId;
    @XmlElement(name = "PlanOwner")
    protected String planOwner;
    @XmlElement(name = "InstallmentResponsibleEntity")
    protected String installmentResponsibleEntity;
    @XmlElement(name = "InstallmentInterestCharged")
    protected String installmentInterestCharged;
    @XmlElement(name = "InstallmentInterestRate")
    protected String installmentInterestRate;
    @XmlElement(name = "InstallmentMemberDefinedData")
    protected String installmentMemberDefinedData;
    @XmlElement(name = "InstallmentPaymentIndicator")
    protected String installmentPaymentIndicator;
    // This is the last element of the sequence, so it must stay last in propOrder to keep the
    // schema order when marshalling.
    @XmlElement(name = "CommissionPaymentMethod")
    protected String commissionPaymentMethod;

    /**
     * Gets the value of the totalInstallmentAmount property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalInstallmentAmount() {
        // Returns null when the element was absent in the unmarshalled XML or was never set.
        return totalInstallmentAmount;
    }

    /**
     * Sets the value of the totalInstallmentAmount property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalInstallmentAmount(String value) {
        // Stored as given. Null clears the value, so the element is omitted on the next marshal.
        // An empty string is kept and written as an empty element.
        this.totalInstallmentAmount = value;
    }

    /**
     * Gets the value of the installmentPaymentCurrency property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentPaymentCurrency() {
        return installmentPaymentCurrency;
    }

    /**
     * Sets the value of the installmentPaymentCurrency property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentPaymentCurrency(String value) {
        this.installmentPaymentCurrency = value;
    }

    /**
     * Gets the value of the numberOfInstallments property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNumberOfInstallments() {
        return numberOfInstallments;
    }

    /**
     * Sets the value of the numberOfInstallments property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNumberOfInstallments(String value) {
        this.numberOfInstallments = value;
    }

    /**
     * Gets the value of the amountOfEachInstallment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAmountOfEachInstallment() {
        return amountOfEachInstallment;
    }

    /**
     * Sets the value of the amountOfEachInstallment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAmountOfEachInstallment(String value) {
        this.amountOfEachInstallment = value;
    }

    /**
     * Gets the value of the installmentPaymentNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentPaymentNumber() {
        return installmentPaymentNumber;
    }

    /**
     * Sets the value of the installmentPaymentNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentPaymentNumber(String value) {
        this.installmentPaymentNumber = value;
    }

    /**
     * Gets the value of the frequencyOfInstallments property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFrequencyOfInstallments() {
        return frequencyOfInstallments;
    }

    /**
     * Sets the value of the frequencyOfInstallments property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFrequencyOfInstallments(String value) {
        this.frequencyOfInstallments = value;
    }

    /**
     * Gets the value of the dateOfFirstInstallment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDateOfFirstInstallment() {
        return dateOfFirstInstallment;
    }

    /**
     * Sets the value of the dateOfFirstInstallment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDateOfFirstInstallment(String value) {
        this.dateOfFirstInstallment = value;
    }

    /**
     * Gets the value of the totalAmountFunded property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalAmountFunded() {
        return totalAmountFunded;
    }

    /**
     * Sets the value of the totalAmountFunded property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalAmountFunded(String value) {
        this.totalAmountFunded = value;
    }

    /**
     * Gets the value of the percentOfAmountRequested property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfAmountRequested() {
        return percentOfAmountRequested;
    }

    /**
     * Sets the value of the percentOfAmountRequested property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfAmountRequested(String value) {
        this.percentOfAmountRequested = value;
    }

    /**
     * Gets the value of the totalExpenses property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalExpenses() {
        return totalExpenses;
    }

    /**
     * Sets the value of the totalExpenses property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalExpenses(String value) {
        this.totalExpenses = value;
    }

    /**
     * Gets the value of the percentOfTotalExpenses property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalExpenses() {
        return percentOfTotalExpenses;
    }

    /**
     * Sets the value of the percentOfTotalExpenses property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalExpenses(String value) {
        this.percentOfTotalExpenses = value;
    }

    /**
     * Gets the value of the totalFees property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalFees() {
        return totalFees;
    }

    /**
     * Sets the value of the totalFees property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalFees(String value) {
        this.totalFees = value;
    }

    /**
     * Gets the value of the percentOfTotalFees property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalFees() {
        return percentOfTotalFees;
    }

    /**
     * Sets the value of the percentOfTotalFees property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalFees(String value) {
        this.percentOfTotalFees = value;
    }

    /**
     * Gets the value of the totalTaxes property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalTaxes() {
        return totalTaxes;
    }

    /**
     * Sets the value of the totalTaxes property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalTaxes(String value) {
        this.totalTaxes = value;
    }

    /**
     * Gets the value of the percentOfTotalTaxes property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalTaxes() {
        return percentOfTotalTaxes;
    }

    /**
     * Sets the value of the percentOfTotalTaxes property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalTaxes(String value) {
        this.percentOfTotalTaxes = value;
    }

    /**
     * Gets the value of the totalInsurance property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalInsurance() {
        return totalInsurance;
    }

    /**
     * Sets the value of the totalInsurance property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalInsurance(String value) {
        this.totalInsurance = value;
    }

    /**
     * Gets the value of the percentOfTotalInsurance property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalInsurance() {
        return percentOfTotalInsurance;
    }

    /**
     * Sets the value of the percentOfTotalInsurance property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalInsurance(String value) {
        this.percentOfTotalInsurance = value;
    }

    /**
     * Gets the value of the totalOtherCosts property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalOtherCosts() {
        return totalOtherCosts;
    }

    /**
     * Sets the value of the totalOtherCosts property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalOtherCosts(String value) {
        this.totalOtherCosts = value;
    }

    /**
     * Gets the value of the percentOfTotalOtherCosts property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalOtherCosts() {
        return percentOfTotalOtherCosts;
    }

    /**
     * Sets the value of the percentOfTotalOtherCosts property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalOtherCosts(String value) {
        this.percentOfTotalOtherCosts = value;
    }

    /**
     * Gets the value of the monthlyInterestRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMonthlyInterestRate() {
        return monthlyInterestRate;
    }

    /**
     * Sets the value of the monthlyInterestRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMonthlyInterestRate(String value) {
        this.monthlyInterestRate = value;
    }

    /**
     * Gets the value of the annualInterestRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    /**
     * Sets the value of the annualInterestRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAnnualInterestRate(String value) {
        this.annualInterestRate = value;
    }

    /**
     * Gets the value of the annualTotalCostOfFinancing property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAnnualTotalCostOfFinancing() {
        return annualTotalCostOfFinancing;
    }

    /**
     * Sets the value of the annualTotalCostOfFinancing property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAnnualTotalCostOfFinancing(String value) {
        this.annualTotalCostOfFinancing = value;
    }

    /**
     * Gets the value of the installmentPaymentType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentPaymentType() {
        return installmentPaymentType;
    }

    /**
     * Sets the value of the installmentPaymentType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentPaymentType(String value) {
        this.installmentPaymentType = value;
    }

    /**
     * Gets the value of the amountOfFirstInstallment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAmountOfFirstInstallment() {
        return amountOfFirstInstallment;
    }

    /**
     * Sets the value of the amountOfFirstInstallment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAmountOfFirstInstallment(String value) {
        this.amountOfFirstInstallment = value;
    }

    /**
     * Gets the value of the paymentOptions property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPaymentOptions() {
        return paymentOptions;
    }

    /**
     * Sets the value of the paymentOptions property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPaymentOptions(String value) {
        this.paymentOptions = value;
    }

    /**
     * Gets the value of the minimumNumberOfInstallments property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMinimumNumberOfInstallments() {
        return minimumNumberOfInstallments;
    }

    /**
     * Sets the value of the minimumNumberOfInstallments property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMinimumNumberOfInstallments(String value) {
        this.minimumNumberOfInstallments = value;
    }

    /**
     * Gets the value of the maximumNumberOfInstallments property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaximumNumberOfInstallments() {
        return maximumNumberOfInstallments;
    }

    /**
     * Sets the value of the maximumNumberOfInstallments property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaximumNumberOfInstallments(String value) {
        this.maximumNumberOfInstallments = value;
    }

    /**
     * Gets the value of the installmentGracePeriod property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentGracePeriod() {
        return installmentGracePeriod;
    }

    /**
     * Sets the value of the installmentGracePeriod property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentGracePeriod(String value) {
        this.installmentGracePeriod = value;
    }

    /**
     * Gets the value of the installmentPaymentPlan property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentPaymentPlan() {
        return installmentPaymentPlan;
    }

    /**
     * Sets the value of the installmentPaymentPlan property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentPaymentPlan(String value) {
        this.installmentPaymentPlan = value;
    }

    /**
     * Gets the value of the installmentGracePeriodUnit property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentGracePeriodUnit() {
        return installmentGracePeriodUnit;
    }

    /**
     * Sets the value of the installmentGracePeriodUnit property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentGracePeriodUnit(String value) {
        this.installmentGracePeriodUnit = value;
    }

    /**
     * Gets the value of the commissionRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCommissionRate() {
        return commissionRate;
    }

    /**
     * Sets the value of the commissionRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCommissionRate(String value) {
        this.commissionRate = value;
    }

    /**
     * Gets the value of the commissionSign property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCommissionSign() {
        return commissionSign;
    }

    /**
     * Sets the value of the commissionSign property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCommissionSign(String value) {
        this.commissionSign = value;
    }

    /**
     * Gets the value of the commissionAmount property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCommissionAmount() {
        return commissionAmount;
    }

    /**
     * Sets the value of the commissionAmount property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCommissionAmount(String value) {
        this.commissionAmount = value;
    }

    /**
     * Gets the value of the installment property.
     * <p/>
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstallment().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Installment }
     *
     * @return The value of the installment property.
     */
    public List<Installment> getInstallment() {
        // Created lazily because there is no setter for this list. Callers add entries through the
        // returned list, so the first call must never return null. The field is still null when
        // nothing was unmarshalled and the getter was never called.
        if (installment == null) {
            installment = new ArrayList<Installment>();
        }
        // This returns the live list, not a copy. Changes made through it are what gets
        // marshalled, in list order.
        return this.installment;
    }

    /**
     * Gets the value of the totalAmountToMerchant property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalAmountToMerchant() {
        return totalAmountToMerchant;
    }

    /**
     * Sets the value of the totalAmountToMerchant property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalAmountToMerchant(String value) {
        this.totalAmountToMerchant = value;
    }

    /**
     * Gets the value of the percentOfTotalAmountToMerchant property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalAmountToMerchant() {
        return percentOfTotalAmountToMerchant;
    }

    /**
     * Sets the value of the percentOfTotalAmountToMerchant property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalAmountToMerchant(String value) {
        this.percentOfTotalAmountToMerchant = value;
    }

    /**
     * Gets the value of the totalEffectiveCost property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalEffectiveCost() {
        return totalEffectiveCost;
    }

    /**
     * Sets the value of the totalEffectiveCost property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalEffectiveCost(String value) {
        this.totalEffectiveCost = value;
    }

    /**
     * Gets the value of the percentOfTotalEffectiveCost property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalEffectiveCost() {
        return percentOfTotalEffectiveCost;
    }

    /**
     * Sets the value of the percentOfTotalEffectiveCost property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalEffectiveCost(String value) {
        this.percentOfTotalEffectiveCost = value;
    }

    /**
     * Gets the value of the totalAmountWithInterestAndTax property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalAmountWithInterestAndTax() {
        return totalAmountWithInterestAndTax;
    }

    /**
     * Sets the value of the totalAmountWithInterestAndTax property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalAmountWithInterestAndTax(String value) {
        this.totalAmountWithInterestAndTax = value;
    }

    /**
     * Gets the value of the installmentInterest property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentInterest() {
        return installmentInterest;
    }

    /**
     * Sets the value of the installmentInterest property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentInterest(String value) {
        this.installmentInterest = value;
    }

    /**
     * Gets the value of the purchaseInterestAmount property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPurchaseInterestAmount() {
        return purchaseInterestAmount;
    }

    /**
     * Sets the value of the purchaseInterestAmount property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPurchaseInterestAmount(String value) {
        this.purchaseInterestAmount = value;
    }

    /**
     * Gets the value of the surcharge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSurcharge() {
        return surcharge;
    }

    /**
     * Sets the value of the surcharge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSurcharge(String value) {
        this.surcharge = value;
    }

    /**
     * Gets the value of the tip property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTip() {
        return tip;
    }

    /**
     * Sets the value of the tip property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTip(String value) {
        this.tip = value;
    }

    /**
     * Gets the value of the planDescription property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanDescription() {
        return planDescription;
    }

    /**
     * Sets the value of the planDescription property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanDescription(String value) {
        this.planDescription = value;
    }

    /**
     * Gets the value of the totalRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalRate() {
        return totalRate;
    }

    /**
     * Sets the value of the totalRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalRate(String value) {
        this.totalRate = value;
    }

    /**
     * Gets the value of the totalAmountToThirdParties property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalAmountToThirdParties() {
        return totalAmountToThirdParties;
    }

    /**
     * Sets the value of the totalAmountToThirdParties property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalAmountToThirdParties(String value) {
        this.totalAmountToThirdParties = value;
    }

    /**
     * Gets the value of the totalRecordPayment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalRecordPayment() {
        return totalRecordPayment;
    }

    /**
     * Sets the value of the totalRecordPayment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalRecordPayment(String value) {
        this.totalRecordPayment = value;
    }

    /**
     * Gets the value of the totalAmountCalculatedByIssuer property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotalAmountCalculatedByIssuer() {
        return totalAmountCalculatedByIssuer;
    }

    /**
     * Sets the value of the totalAmountCalculatedByIssuer property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotalAmountCalculatedByIssuer(String value) {
        this.totalAmountCalculatedByIssuer = value;
    }

    /**
     * Gets the value of the percentOfTotalRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalRate() {
        return percentOfTotalRate;
    }

    /**
     * Sets the value of the percentOfTotalRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalRate(String value) {
        this.percentOfTotalRate = value;
    }

    /**
     * Gets the value of the percentOfOtherExpenses property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfOtherExpenses() {
        return percentOfOtherExpenses;
    }

    /**
     * Sets the value of the percentOfOtherExpenses property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfOtherExpenses(String value) {
        this.percentOfOtherExpenses = value;
    }

    /**
     * Gets the value of the percentOfSumOfRelatedExpense property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfSumOfRelatedExpense() {
        return percentOfSumOfRelatedExpense;
    }

    /**
     * Sets the value of the percentOfSumOfRelatedExpense property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfSumOfRelatedExpense(String value) {
        this.percentOfSumOfRelatedExpense = value;
    }

    /**
     * Gets the value of the percentOfValueToSeller property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfValueToSeller() {
        return percentOfValueToSeller;
    }

    /**
     * Sets the value of the percentOfValueToSeller property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfValueToSeller(String value) {
        this.percentOfValueToSeller = value;
    }

    /**
     * Gets the value of the percentOfTotalTariff property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPercentOfTotalTariff() {
        return percentOfTotalTariff;
    }

    /**
     * Sets the value of the percentOfTotalTariff property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPercentOfTotalTariff(String value) {
        this.percentOfTotalTariff = value;
    }

    /**
     * Gets the value of the originalPurchaseAmount property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOriginalPurchaseAmount() {
        return originalPurchaseAmount;
    }

    /**
     * Sets the value of the originalPurchaseAmount property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOriginalPurchaseAmount(String value) {
        this.originalPurchaseAmount = value;
    }

    /**
     * Gets the value of the vatInstallmentInterest property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVATInstallmentInterest() {
        // The accessor uses VAT in capitals while the field is vatInstallmentInterest. Under FIELD
        // access this naming has no effect on the XML.
        return vatInstallmentInterest;
    }

    /**
     * Sets the value of the vatInstallmentInterest property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVATInstallmentInterest(String value) {
        this.vatInstallmentInterest = value;
    }

    /**
     * Gets the value of the installmentRiskFee property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentRiskFee() {
        return installmentRiskFee;
    }

    /**
     * Sets the value of the installmentRiskFee property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentRiskFee(String value) {
        this.installmentRiskFee = value;
    }

    /**
     * Gets the value of the vatInstallmentRiskFee property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVATInstallmentRiskFee() {
        return vatInstallmentRiskFee;
    }

    /**
     * Sets the value of the vatInstallmentRiskFee property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVATInstallmentRiskFee(String value) {
        this.vatInstallmentRiskFee = value;
    }

    /**
     * Gets the value of the installmentIRFInd property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentIRFInd() {
        return installmentIRFInd;
    }

    /**
     * Sets the value of the installmentIRFInd property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentIRFInd(String value) {
        this.installmentIRFInd = value;
    }

    /**
     * Gets the value of the installmentSettlementInd property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentSettlementInd() {
        return installmentSettlementInd;
    }

    /**
     * Sets the value of the installmentSettlementInd property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentSettlementInd(String value) {
        this.installmentSettlementInd = value;
    }

    /**
     * Gets the value of the deferredBillingDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDeferredBillingDate() {
        return deferredBillingDate;
    }

    /**
     * Sets the value of the deferredBillingDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDeferredBillingDate(String value) {
        this.deferredBillingDate = value;
    }

    /**
     * Gets the value of the acquirerSettlementDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAcquirerSettlementDate() {
        return acquirerSettlementDate;
    }

    /**
     * Sets the value of the acquirerSettlementDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAcquirerSettlementDate(String value) {
        this.acquirerSettlementDate = value;
    }

    /**
     * Gets the value of the irfFee property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIRFFee() {
        // The accessor name getIRFFee does not match the field irfFee. Only the field annotation
        // decides the XML element.
        return irfFee;
    }

    /**
     * Sets the value of the irfFee property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIRFFee(String value) {
        this.irfFee = value;
    }

    /**
     * Gets the value of the vatirfFee property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVATIRFFee() {
        return vatirfFee;
    }

    /**
     * Sets the value of the vatirfFee property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVATIRFFee(String value) {
        this.vatirfFee = value;
    }

    /**
     * Gets the value of the promotionCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Sets the value of the promotionCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPromotionCode(String value) {
        this.promotionCode = value;
    }

    /**
     * Gets the value of the deferredSettleDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDeferredSettleDate() {
        return deferredSettleDate;
    }

    /**
     * Sets the value of the deferredSettleDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDeferredSettleDate(String value) {
        this.deferredSettleDate = value;
    }

    /**
     * Gets the value of the additionalCommissionRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAdditionalCommissionRate() {
        return additionalCommissionRate;
    }

    /**
     * Sets the value of the additionalCommissionRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAdditionalCommissionRate(String value) {
        this.additionalCommissionRate = value;
    }

    /**
     * Gets the value of the bonus property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBonus() {
        return bonus;
    }

    /**
     * Sets the value of the bonus property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBonus(String value) {
        this.bonus = value;
    }

    /**
     * Gets the value of the firstInstallmentCommissionFee property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFirstInstallmentCommissionFee() {
        return firstInstallmentCommissionFee;
    }

    /**
     * Sets the value of the firstInstallmentCommissionFee property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFirstInstallmentCommissionFee(String value) {
        this.firstInstallmentCommissionFee = value;
    }

    /**
     * Gets the value of the periodicalCommissionFee property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPeriodicalCommissionFee() {
        return periodicalCommissionFee;
    }

    /**
     * Sets the value of the periodicalCommissionFee property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPeriodicalCommissionFee(String value) {
        this.periodicalCommissionFee = value;
    }

    /**
     * Gets the value of the installmentAmountPaymentType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentAmountPaymentType() {
        return installmentAmountPaymentType;
    }

    /**
     * Sets the value of the installmentAmountPaymentType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentAmountPaymentType(String value) {
        this.installmentAmountPaymentType = value;
    }

    /**
     * Gets the value of the installmentValidationFlag property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentValidationFlag() {
        return installmentValidationFlag;
    }

    /**
     * Sets the value of the installmentValidationFlag property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentValidationFlag(String value) {
        this.installmentValidationFlag = value;
    }

    /**
     * Gets the value of the installmentValidationReference property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentValidationReference() {
        return installmentValidationReference;
    }

    /**
     * Sets the value of the installmentValidationReference property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentValidationReference(String value) {
        this.installmentValidationReference = value;
    }

    /**
     * Gets the value of the planRegistrationIdentifier property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanRegistrationIdentifier() {
        return planRegistrationIdentifier;
    }

    /**
     * Sets the value of the planRegistrationIdentifier property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanRegistrationIdentifier(String value) {
        this.planRegistrationIdentifier = value;
    }

    /**
     * Gets the value of the installmentUniqueId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentUniqueId() {
        return installmentUniqueId;
    }

    /**
     * Sets the value of the installmentUniqueId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentUniqueId(String value) {
        this.installmentUniqueId = value;
    }

    /**
     * Gets the value of the planOwner property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanOwner() {
        return planOwner;
    }

    /**
     * Sets the value of the planOwner property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanOwner(String value) {
        this.planOwner = value;
    }

    /**
     * Gets the value of the installmentResponsibleEntity property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentResponsibleEntity() {
        return installmentResponsibleEntity;
    }

    /**
     * Sets the value of the installmentResponsibleEntity property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentResponsibleEntity(String value) {
        this.installmentResponsibleEntity = value;
    }

    /**
     * Gets the value of the installmentInterestCharged property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentInterestCharged() {
        return installmentInterestCharged;
    }

    /**
     * Sets the value of the installmentInterestCharged property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentInterestCharged(String value) {
        this.installmentInterestCharged = value;
    }

    /**
     * Gets the value of the installmentInterestRate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentInterestRate() {
        return installmentInterestRate;
    }

    /**
     * Sets the value of the installmentInterestRate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentInterestRate(String value) {
        this.installmentInterestRate = value;
    }

    /**
     * Gets the value of the installmentMemberDefinedData property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentMemberDefinedData() {
        return installmentMemberDefinedData;
    }

    /**
     * Sets the value of the installmentMemberDefinedData property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentMemberDefinedData(String value) {
        this.installmentMemberDefinedData = value;
    }

    /**
     * Gets the value of the installmentPaymentIndicator property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstallmentPaymentIndicator() {
        return installmentPaymentIndicator;
    }

    /**
     * Sets the value of the installmentPaymentIndicator property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstallmentPaymentIndicator(String value) {
        this.installmentPaymentIndicator = value;
    }

    /**
     * Gets the value of the commissionPaymentMethod property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCommissionPaymentMethod() {
        return commissionPaymentMethod;
    }

    /**
     * Sets the value of the commissionPaymentMethod property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCommissionPaymentMethod(String value) {
        this.commissionPaymentMethod = value;
    }

}
