/*
 * Holds the sender's details for a money transfer as a JAXB-bound bean with twenty-two optional
 * string fields. Field access means JAXB binds the fields themselves and ignores the accessors.
 * propOrder decides the element order on output, from RefNr first to IdentificationCountryCode
 * last. Each tag name is the field name with its first letter raised, except dob, which is written
 * as DOB. Values pass through unchanged: no field is trimmed, parsed or checked for length.
 */
package belvidor.realtime.visabase12.xml.baseI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sender of a money transfer (Base I field 104, data set 5F; account owner data in field 56).
 * All elements are optional strings; an absent element stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneyTransferSenderData", propOrder = {
        "refNr", "accNr", "name", "firstName", "middleName", "lastName",
        "secondaryFirstName", "secondaryMiddleName", "secondaryLastName", "address", "city", "state",
        "country", "funds", "claimCode", "recipientName", "dob", "emailAddress",
        "identificationType", "identificationSubType", "identificationNumber", "identificationCountryCode"
})
public class MoneyTransferSenderData {

    // RefNr and AccNr lead propOrder, so they are the first child elements written; a field added
    // to the class must also be added to propOrder, or JAXB refuses the class.
    @XmlElement(name = "RefNr")
    protected String refNr;
    @XmlElement(name = "AccNr")
    protected String accNr;
    // Name is held alongside the split FirstName, MiddleName and LastName fields; the class does
    // not derive one from the others, so a caller that wants both must set both.
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "MiddleName")
    protected String middleName;
    @XmlElement(name = "LastName")
    protected String lastName;
    // The Secondary name fields form a second set of first, middle and last names, kept apart from
    // the main set and written right after it.
    @XmlElement(name = "SecondaryFirstName")
    protected String secondaryFirstName;
    @XmlElement(name = "SecondaryMiddleName")
    protected String secondaryMiddleName;
    @XmlElement(name = "SecondaryLastName")
    protected String secondaryLastName;
    // Address, City, State and Country are free text; nothing limits State or Country to a code
    // length.
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "State")
    protected String state;
    @XmlElement(name = "Country")
    protected String country;
    // Funds is a string, not a number, so any amount text and its formatting reach the XML exactly
    // as set.
    @XmlElement(name = "Funds")
    protected String funds;
    @XmlElement(name = "ClaimCode")
    protected String claimCode;
    // RecipientName lives here as its own string and is not linked to the Name held in
    // MoneyTransferReceiverData; the two can differ.
    @XmlElement(name = "RecipientName")
    protected String recipientName;
    @XmlElement(name = "DOB")
    protected String dob;
    @XmlElement(name = "EmailAddress")
    protected String emailAddress;
    // The identification fields match the four at the end of MoneyTransferReceiverData, in the
    // same order, so sender and recipient write them alike.
    @XmlElement(name = "IdentificationType")
    protected String identificationType;
    @XmlElement(name = "IdentificationSubType")
    protected String identificationSubType;
    @XmlElement(name = "IdentificationNumber")
    protected String identificationNumber;
    @XmlElement(name = "IdentificationCountryCode")
    protected String identificationCountryCode;

    // Accessors only read or replace a field; with field access they can be changed without
    // altering the XML form.
    public String getRefNr() {
        return refNr;
    }

    public void setRefNr(String value) {
        this.refNr = value;
    }

    public String getAccNr() {
        return accNr;
    }

    public void setAccNr(String value) {
        this.accNr = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getSecondaryFirstName() {
        return secondaryFirstName;
    }

    public void setSecondaryFirstName(String value) {
        this.secondaryFirstName = value;
    }

    public String getSecondaryMiddleName() {
        return secondaryMiddleName;
    }

    public void setSecondaryMiddleName(String value) {
        this.secondaryMiddleName = value;
    }

    public String getSecondaryLastName() {
        return secondaryLastName;
    }

    public void setSecondaryLastName(String value) {
        this.secondaryLastName = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String value) {
        this.state = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getFunds() {
        return funds;
    }

    public void setFunds(String value) {
        this.funds = value;
    }

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String value) {
        this.claimCode = value;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String value) {
        this.recipientName = value;
    }

    public String getDOB() {
        return dob;
    }

    public void setDOB(String value) {
        this.dob = value;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String value) {
        this.identificationType = value;
    }

    public String getIdentificationSubType() {
        return identificationSubType;
    }

    public void setIdentificationSubType(String value) {
        this.identificationSubType = value;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String value) {
        this.identificationNumber = value;
    }

    public String getIdentificationCountryCode() {
        return identificationCountryCode;
    }

    public void setIdentificationCountryCode(String value) {
        this.identificationCountryCode = value;
    }
}
