package belvidor.realtime.visabase12.xml.baseI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sender of a money transfer (Base I field 104, data set 5F).
 * All elements are optional strings; an absent element stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneyTransferSenderData", propOrder = { "refNr", "accNr", "name", "firstName", "lastName", "address", "city", "state", "country", "funds", "claimCode", "recipientName" })
public class MoneyTransferSenderData {

    @XmlElement(name = "RefNr")
    protected String refNr;
    @XmlElement(name = "AccNr")
    protected String accNr;
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "LastName")
    protected String lastName;
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "State")
    protected String state;
    @XmlElement(name = "Country")
    protected String country;
    @XmlElement(name = "Funds")
    protected String funds;
    @XmlElement(name = "ClaimCode")
    protected String claimCode;
    @XmlElement(name = "RecipientName")
    protected String recipientName;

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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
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
}
