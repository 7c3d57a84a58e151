package belvidor.realtime.irp.xml.installmentpaymentdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every value is kept as an unparsed string, including amounts, rates, counts and the date, so any
 * format or range rules must be applied by the code that reads or writes these fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Installment", propOrder = {
    "totalInstallmentAmount",
    "numberOfInstallments",
    "monthlyInterestRate",
    "totalFees",
    "annualInterestRate",
    "amountOfFirstInstallment",
    "amountOfEachInstallment",
    "totalAmountFunded",
    "simulationNumber",
    "installmentPaymentPlan",
    "monthlyTotalEffectiveCost",
    "annualTotalEffectiveCost",
    "dateOfFirstInstallment",
    "totalTaxes",
    "percentOfTotalTaxes",
    "percentOfTotalFees",
    "totalInsurance",
    "percentOfTotalInsurance",
    "totalOtherCosts",
    "percentOfTotalOtherCosts",
    "totalAmountToMerchant",
    "percentOfTotalAmountToMerchant",
    "percentOfTotalEffectiveCost"
})
public class Installment {

    // None of these elements is marked required, so a null field is left out when marshalling and
    // an absent element stays null after unmarshalling.
    @XmlElement(name = "TotalInstallmentAmount")
    protected String totalInstallmentAmount;
    // A String is used here, so a number that is missing or not numeric is kept as it is and is
    // only found when a caller parses it.
    @XmlElement(name = "NumberOfInstallments")
    protected String numberOfInstallments;
    // The monthly and annual rates are stored separately, and nothing here makes them agree with
    // each other.
    @XmlElement(name = "MonthlyInterestRate")
    protected String monthlyInterestRate;
    @XmlElement(name = "TotalFees")
    protected String totalFees;
    @XmlElement(name = "AnnualInterestRate")
    protected String annualInterestRate;
    // The first installment amount is separate from the amount of each installment, so the two can
    // differ, and the class never checks either against the total.
    @XmlElement(name = "AmountOfFirstInstallment")
    protected String amountOfFirstInstallment;
    @XmlElement(name = "AmountOfEachInstallment")
    protected String amountOfEachInstallment;
    @XmlElement(name = "TotalAmountFunded")
    protected String totalAmountFunded;
    // This is kept as text, so leading zeros survive a round trip unchanged.
    @XmlElement(name = "SimulationNumber")
    protected String simulationNumber;
    @XmlElement(name = "InstallmentPaymentPlan")
    protected String installmentPaymentPlan;
    @XmlElement(name = "MonthlyTotalEffectiveCost")
    protected String monthlyTotalEffectiveCost;
    @XmlElement(name = "AnnualTotalEffectiveCost")
    protected String annualTotalEffectiveCost;
    // The date is plain text with no pattern enforced, so the format is whatever the producer
    // sends.
    @XmlElement(name = "DateOfFirstInstallment")
    protected String dateOfFirstInstallment;
    @XmlElement(name = "TotalTaxes")
    protected String totalTaxes;
    // Each percentage sits beside the matching total, and nothing checks that the percentages add
    // up or agree with the amounts.
    @XmlElement(name = "PercentOfTotalTaxes")
    protected String percentOfTotalTaxes;
    @XmlElement(name = "PercentOfTotalFees")
    protected String percentOfTotalFees;
    @XmlElement(name = "TotalInsurance")
    protected String totalInsurance;
    @XmlElement(name = "PercentOfTotalInsurance")
    protected String percentOfTotalInsurance;
    @XmlElement(name = "TotalOtherCosts")
    protected String totalOtherCosts;
    @XmlElement(name = "PercentOfTotalOtherCosts")
    protected String percentOfTotalOtherCosts;
    @XmlElement(name = "TotalAmountToMerchant")
    protected String totalAmountToMerchant;
    @XmlElement(name = "PercentOfTotalAmountToMerchant")
    protected String percentOfTotalAmountToMerchant;
    // This is the last entry in propOrder, so when marshalling this element always comes after the
    // other twenty-two, in the order listed above.
    @XmlElement(name = "PercentOfTotalEffectiveCost")
    protected String percentOfTotalEffectiveCost;

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getTotalInstallmentAmount() {
        // This returns null when the element was absent, so callers must check for null before
        // parsing.
        return totalInstallmentAmount;
    }

    /**
     * * @param value * allowed object is * {@link String } 
     *
     */
    public void setTotalInstallmentAmount(String value) {
        // Null is accepted and clears the value, so the element is dropped on the next marshal.
        this.totalInstallmentAmount = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *      
     *
     */
    public String getNumberOfInstallments() {
        // Parsing needs care, because this may be empty or non-numeric text instead of a count.
        return numberOfInstallments;
    }

    /**
     * *     * @param value * allowed object is * {@link String }
     *
     */
    public void setNumberOfInstallments(String value) {
        this.numberOfInstallments = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getMonthlyInterestRate() {
        return monthlyInterestRate;
    }

    /**
     * *     * @param value * allowed object is * {@link String }
     *
     */
    public void setMonthlyInterestRate(String value) {
        this.monthlyInterestRate = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getTotalFees() {
        return totalFees;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setTotalFees(String value) {
        this.totalFees = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    /**
     * *     * @param value * allowed object is * {@link String }
     *
     */
    public void setAnnualInterestRate(String value) {
        this.annualInterestRate = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getAmountOfFirstInstallment() {
        return amountOfFirstInstallment;
    }

    /**
     * *     * @param value * allowed object is * {@link String }
     *
     */
    public void setAmountOfFirstInstallment(String value) {
        this.amountOfFirstInstallment = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getAmountOfEachInstallment() {
        return amountOfEachInstallment;
    }

    /**
     * *     * @param value * allowed object is * {@link String }
     *
     */
    public void setAmountOfEachInstallment(String value) {
        this.amountOfEachInstallment = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getTotalAmountFunded() {
        return totalAmountFunded;
    }

    /**
     * *     * @param value * allowed object is * {@link String } 
     *
     */
    public void setTotalAmountFunded(String value) {
        this.totalAmountFunded = value;
    }

    /**
     * *     * @return      * possible object is * {@link String } 
     *
     */
    public String getSimulationNumber() {
        return simulationNumber;
    }

    /**
     * *     * @param value * allowed object is * {@link String } 
     *
     */
    public void setSimulationNumber(String value) {
        this.simulationNumber = value;
    }

    /**
     * *     * @return      * possible object is * {@link String }
     *
     */
    public String getInstallmentPaymentPlan() {
        return installmentPaymentPlan;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setInstallmentPaymentPlan(String value) {
        // The plan is free text and is not checked against any set of allowed values.
        this.installmentPaymentPlan = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getMonthlyTotalEffectiveCost() {
        return monthlyTotalEffectiveCost;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setMonthlyTotalEffectiveCost(String value) {
        this.monthlyTotalEffectiveCost = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getAnnualTotalEffectiveCost() {
        return annualTotalEffectiveCost;
    }

    /**
     * * @param value * allowed object is * {@link String } 
     *
     */
    public void setAnnualTotalEffectiveCost(String value) {
        this.annualTotalEffectiveCost = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getDateOfFirstInstallment() {
        return dateOfFirstInstallment;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setDateOfFirstInstallment(String value) {
        this.dateOfFirstInstallment = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getTotalTaxes() {
        return totalTaxes;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setTotalTaxes(String value) {
        this.totalTaxes = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getPercentOfTotalTaxes() {
        return percentOfTotalTaxes;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setPercentOfTotalTaxes(String value) {
        this.percentOfTotalTaxes = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getPercentOfTotalFees() {
        return percentOfTotalFees;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setPercentOfTotalFees(String value) {
        this.percentOfTotalFees = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getTotalInsurance() {
        return totalInsurance;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setTotalInsurance(String value) {
        this.totalInsurance = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getPercentOfTotalInsurance() {
        return percentOfTotalInsurance;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setPercentOfTotalInsurance(String value) {
        this.percentOfTotalInsurance = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getTotalOtherCosts() {
        return totalOtherCosts;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setTotalOtherCosts(String value) {
        this.totalOtherCosts = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getPercentOfTotalOtherCosts() {
        return percentOfTotalOtherCosts;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setPercentOfTotalOtherCosts(String value) {
        this.percentOfTotalOtherCosts = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getTotalAmountToMerchant() {
        return totalAmountToMerchant;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setTotalAmountToMerchant(String value) {
        this.totalAmountToMerchant = value;
    }

    /**
     * * @return      * possible object is * {@link String }
     *
     */
    public String getPercentOfTotalAmountToMerchant() {
        return percentOfTotalAmountToMerchant;
    }

    /**
     * * @param value * allowed object is * {@link String }
     *
     */
    public void setPercentOfTotalAmountToMerchant(String value) {
        this.percentOfTotalAmountToMerchant = value;
    }

    /**
     * Gets the value of the percentOfTotalEffectiveCost property.
     *
     */
    public String getPercentOfTotalEffectiveCost() {
        return percentOfTotalEffectiveCost;
    }

    /**
     * Sets the value of the percentOfTotalEffectiveCost property.
     *
     */
    public void setPercentOfTotalEffectiveCost(String value) {
        // Like every setter here, this stores the value as it is, with no trimming or validation.
        this.percentOfTotalEffectiveCost = value;
    }
}
