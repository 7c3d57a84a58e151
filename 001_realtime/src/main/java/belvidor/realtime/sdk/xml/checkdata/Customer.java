/*
 * Holds the details of a check writer as ten optional text fields that JAXB fills directly through
 * field access. Without a root element declaration, XmlObjectFactory.toXml writes it under an
 * element named Customer.
 */
package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The customer who wrote a check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {
    "name",
    "firstName",
    "middleInitial",
    "lastName",
    "initials",
    "address",
    "city",
    "state",
    "zip",
    "phoneNumber"
})
public class Customer {

    // Name sits beside FirstName, MiddleInitial and LastName; no code here builds one from the
    // others or checks that they agree, so each is sent exactly as set.
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "MiddleInitial")
    protected String middleInitial;
    @XmlElement(name = "LastName")
    protected String lastName;
    // Initials is separate from MiddleInitial; both are stored without any length check.
    @XmlElement(name = "Initials")
    protected String initials;
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "State")
    protected String state;
    // Zip is text, so leading zeros and forms with a dash survive a round trip unchanged.
    @XmlElement(name = "Zip")
    protected String zip;
    // PhoneNumber is kept as given, including any spaces or punctuation; nothing normalizes it.
    @XmlElement(name = "PhoneNumber")
    protected String phoneNumber;

    // Returns null when the Name element was absent; JAXB does not call this getter when writing.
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

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String value) {
        this.middleInitial = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String value) {
        this.initials = value;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        this.zip = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }
}
