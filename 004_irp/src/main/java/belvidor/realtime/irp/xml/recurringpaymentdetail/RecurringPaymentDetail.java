/*
 * Maps one RecurringPaymentDetail XML element to fourteen string fields that JAXB fills on
 * unmarshal and reads on marshal. The class-level propOrder fixes the sequence in which children
 * are written: recurring type, cycle, tenure and iteration first, then the amount, validation and
 * identity fields, ending with currency and member-defined data. The getters and setters are plain
 * accessors for other code; JAXB itself goes straight to the fields, and no value is parsed or
 * checked.
 */
package belvidor.realtime.irp.xml.recurringpaymentdetail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB writes the fields directly, so logic put into a setter would not run
 * during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"recurringType", "recurringCycle", "recurringTenure", "recurringIteration",
    "recurringAmountPaymentType", "recurringAmount", "recurringValidationFlag", "recurringValidationReference",
    "recurringUniqueId", "recurringMaximumPaymentAmount", "recurringInterestRate", "recurringResponsibleEntity",
    "recurringPaymentCurrency", "recurringMemberDefinedData"})
@XmlRootElement(name = "RecurringPaymentDetail")
public class RecurringPaymentDetail {

    // The capitalized element name differs from the field name, so the mapping must be stated;
    // dropping it would bind the element as recurringType instead.
    @XmlElement(name = "RecurringType")
    protected String recurringType;
    @XmlElement(name = "RecurringCycle")
    protected String recurringCycle;
    @XmlElement(name = "RecurringTenure")
    protected String recurringTenure;
    @XmlElement(name = "RecurringIteration")
    protected String recurringIteration;
    @XmlElement(name = "RecurringAmountPaymentType")
    protected String recurringAmountPaymentType;
    // Kept as text, so "100.00" and "100" remain distinct strings, and any numeric meaning is left
    // to the caller.
    @XmlElement(name = "RecurringAmount")
    protected String recurringAmount;
    @XmlElement(name = "RecurringValidationFlag")
    protected String recurringValidationFlag;
    @XmlElement(name = "RecurringValidationReference")
    protected String recurringValidationReference;
    @XmlElement(name = "RecurringUniqueId")
    protected String recurringUniqueId;
    @XmlElement(name = "RecurringMaximumPaymentAmount")
    protected String recurringMaximumPaymentAmount;
    @XmlElement(name = "RecurringInterestRate")
    protected String recurringInterestRate;
    @XmlElement(name = "RecurringResponsibleEntity")
    protected String recurringResponsibleEntity;
    @XmlElement(name = "RecurringPaymentCurrency")
    protected String recurringPaymentCurrency;
    @XmlElement(name = "RecurringMemberDefinedData")
    protected String recurringMemberDefinedData;

    // Returns null when the element was missing from the parsed XML or has not been set.
    public String getRecurringType() {
        return recurringType;
    }

    // Stores the value as given; nothing checks it against the other recurring fields.
    public void setRecurringType(String value) {
        this.recurringType = value;
    }

    public String getRecurringCycle() {
        return recurringCycle;
    }

    public void setRecurringCycle(String value) {
        this.recurringCycle = value;
    }

    public String getRecurringTenure() {
        return recurringTenure;
    }

    public void setRecurringTenure(String value) {
        this.recurringTenure = value;
    }

    public String getRecurringIteration() {
        return recurringIteration;
    }

    public void setRecurringIteration(String value) {
        this.recurringIteration = value;
    }

    public String getRecurringAmountPaymentType() {
        return recurringAmountPaymentType;
    }

    public void setRecurringAmountPaymentType(String value) {
        this.recurringAmountPaymentType = value;
    }

    public String getRecurringAmount() {
        return recurringAmount;
    }

    public void setRecurringAmount(String value) {
        this.recurringAmount = value;
    }

    public String getRecurringValidationFlag() {
        return recurringValidationFlag;
    }

    public void setRecurringValidationFlag(String value) {
        this.recurringValidationFlag = value;
    }

    public String getRecurringValidationReference() {
        return recurringValidationReference;
    }

    public void setRecurringValidationReference(String value) {
        this.recurringValidationReference = value;
    }

    public String getRecurringUniqueId() {
        return recurringUniqueId;
    }

    public void setRecurringUniqueId(String value) {
        this.recurringUniqueId = value;
    }

    public String getRecurringMaximumPaymentAmount() {
        return recurringMaximumPaymentAmount;
    }

    public void setRecurringMaximumPaymentAmount(String value) {
        this.recurringMaximumPaymentAmount = value;
    }

    public String getRecurringInterestRate() {
        return recurringInterestRate;
    }

    public void setRecurringInterestRate(String value) {
        this.recurringInterestRate = value;
    }

    public String getRecurringResponsibleEntity() {
        return recurringResponsibleEntity;
    }

    public void setRecurringResponsibleEntity(String value) {
        this.recurringResponsibleEntity = value;
    }

    public String getRecurringPaymentCurrency() {
        return recurringPaymentCurrency;
    }

    public void setRecurringPaymentCurrency(String value) {
        this.recurringPaymentCurrency = value;
    }

    public String getRecurringMemberDefinedData() {
        return recurringMemberDefinedData;
    }

    // Setting null drops the element from the next marshalled output; any non-null string is
    // written as given.
    public void setRecurringMemberDefinedData(String value) {
        this.recurringMemberDefinedData = value;
    }
}
