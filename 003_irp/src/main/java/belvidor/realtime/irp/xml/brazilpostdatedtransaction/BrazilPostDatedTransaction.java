/*
 * Carries the fourteen child values of a BrazilPostDatedTransaction XML element, which JAXB
 * unmarshals into and marshals from the protected fields. Dates, counts, amounts and codes all
 * stay as the exact element text, so any parsing, arithmetic or range check is left to whoever
 * reads the getters. Getters and setters only read and write those same fields, share no other
 * state and can be called in any order.
 */
package belvidor.realtime.irp.xml.brazilpostdatedtransaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names fields, not XML elements, and fixes the output sequence of the fourteen
 * children. Renaming a field without editing this list, or adding a field without listing it,
 * makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "guarantee",
    "guaranteeAmount",
    "numberOfInstallments",
    "numberOfThisInstallment",
    "dateOfFirstInstallment",
    "originalMastercardTransactionDate",
    "originalMastercardSwitchSerialNumber",
    "interchangeAmountDrCrIndicator",
    "interchangeAmount",
    "authorizationCode",
    "serviceCode",
    "postSettlementDate",
    "originalMasterCardSettlementDate",
    "originalBanknetReferenceNumber"
})
@XmlRootElement(name = "BrazilPostDatedTransaction")
public class BrazilPostDatedTransaction {

    // Element names are matched case-sensitively, so each one must keep the exact spelling used by
    // the XML, including the differing capitalisation in OriginalMastercardTransactionDate and
    // OriginalMasterCardSettlementDate. An element with other casing is skipped, and its field
    // stays null.
    @XmlElement(name = "Guarantee")
    protected String guarantee;
    @XmlElement(name = "GuaranteeAmount")
    protected String guaranteeAmount;
    // Both installment counts are plain text, so nothing here checks that this installment number
    // lies between one and the total.
    @XmlElement(name = "NumberOfInstallments")
    protected String numberOfInstallments;
    @XmlElement(name = "NumberOfThisInstallment")
    protected String numberOfThisInstallment;
    // Dates are kept as the raw element text with no format enforced, so a caller needing a date
    // value must parse it and handle bad input.
    @XmlElement(name = "DateOfFirstInstallment")
    protected String dateOfFirstInstallment;
    @XmlElement(name = "OriginalMastercardTransactionDate")
    protected String originalMastercardTransactionDate;
    @XmlElement(name = "OriginalMastercardSwitchSerialNumber")
    protected String originalMastercardSwitchSerialNumber;
    // The indicator and the amount below are separate strings with nothing tying them together, so
    // code that applies the indicator to the amount must read both.
    @XmlElement(name = "InterchangeAmountDrCrIndicator")
    protected String interchangeAmountDrCrIndicator;
    @XmlElement(name = "InterchangeAmount")
    protected String interchangeAmount;
    @XmlElement(name = "AuthorizationCode")
    protected String authorizationCode;
    @XmlElement(name = "ServiceCode")
    protected String serviceCode;
    @XmlElement(name = "PostSettlementDate")
    protected String postSettlementDate;
    @XmlElement(name = "OriginalMasterCardSettlementDate")
    protected String originalMasterCardSettlementDate;
    @XmlElement(name = "OriginalBanknetReferenceNumber")
    protected String originalBanknetReferenceNumber;


    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String value) {
        this.guarantee = value;
    }

    public String getGuaranteeAmount() {
        return guaranteeAmount;
    }

    public void setGuaranteeAmount(String value) {
        this.guaranteeAmount = value;
    }

    public String getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public void setNumberOfInstallments(String value) {
        this.numberOfInstallments = value;
    }

    public String getNumberOfThisInstallment() {
        return numberOfThisInstallment;
    }

    public void setNumberOfThisInstallment(String value) {
        this.numberOfThisInstallment = value;
    }

    public String getDateOfFirstInstallment() {
        return dateOfFirstInstallment;
    }

    public void setDateOfFirstInstallment(String value) {
        this.dateOfFirstInstallment = value;
    }

    public String getOriginalMastercardTransactionDate() {
        return originalMastercardTransactionDate;
    }

    public void setOriginalMastercardTransactionDate(String value) {
        this.originalMastercardTransactionDate = value;
    }

    public String getOriginalMastercardSwitchSerialNumber() {
        return originalMastercardSwitchSerialNumber;
    }

    public void setOriginalMastercardSwitchSerialNumber(String value) {
        this.originalMastercardSwitchSerialNumber = value;
    }

    public String getInterchangeAmountDrCrIndicator() {
        return interchangeAmountDrCrIndicator;
    }

    public void setInterchangeAmountDrCrIndicator(String value) {
        this.interchangeAmountDrCrIndicator = value;
    }

    public String getInterchangeAmount() {
        return interchangeAmount;
    }

    public void setInterchangeAmount(String value) {
        this.interchangeAmount = value;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String value) {
        this.authorizationCode = value;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String value) {
        this.serviceCode = value;
    }

    public String getPostSettlementDate() {
        return postSettlementDate;
    }

    public void setPostSettlementDate(String value) {
        this.postSettlementDate = value;
    }

    public String getOriginalMasterCardSettlementDate() {
        return originalMasterCardSettlementDate;
    }

    public void setOriginalMasterCardSettlementDate(String value) {
        this.originalMasterCardSettlementDate = value;
    }

    public String getOriginalBanknetReferenceNumber() {
        return originalBanknetReferenceNumber;
    }

    // As with every setter here, null clears the value, so the element is left out on marshalling.
    public void setOriginalBanknetReferenceNumber(String value) {
        this.originalBanknetReferenceNumber = value;
    }
}
