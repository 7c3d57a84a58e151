/*
 * Holds a money transfer recipient's details as a JAXB-bound bean. With field access the runtime
 * reads and writes the ten fields directly, so the getters and setters play no part in the XML
 * binding. propOrder fixes the order in which the elements are written out. Each @XmlElement gives
 * the XML tag, which differs from the Java field name in case, so the document uses Name,
 * FirstName and so on.
 */
package belvidor.realtime.visabase12.xml.baseI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Recipient of a money transfer (Base I field 104, data set 5F; account owner data in field 56).
 * All elements are optional strings; an absent element stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneyTransferReceiverData", propOrder = {
        "name", "firstName", "middleName", "lastName", "dob", "emailAddress",
        "identificationType", "identificationSubType", "identificationNumber", "identificationCountryCode"
})
public class MoneyTransferReceiverData {

    // propOrder lists these Java field names, not the XML tag names; renaming a field without
    // updating propOrder makes JAXB reject the class when the context is built.
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "MiddleName")
    protected String middleName;
    @XmlElement(name = "LastName")
    protected String lastName;
    // The field dob binds to the tag DOB and is reached through getDOB and setDOB; it is kept as
    // text, with no date parsing or format check.
    @XmlElement(name = "DOB")
    protected String dob;
    @XmlElement(name = "EmailAddress")
    protected String emailAddress;
    // The four identification fields are independent strings; nothing here requires them to be set
    // together.
    @XmlElement(name = "IdentificationType")
    protected String identificationType;
    @XmlElement(name = "IdentificationSubType")
    protected String identificationSubType;
    @XmlElement(name = "IdentificationNumber")
    protected String identificationNumber;
    @XmlElement(name = "IdentificationCountryCode")
    protected String identificationCountryCode;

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
