package belvidor.realtime.visabase12.xml.baseI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Recipient of a money transfer (Base I field 104, data set 5F).
 * All elements are optional strings; an absent element stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneyTransferReceiverData", propOrder = { "firstName", "lastName" })
public class MoneyTransferReceiverData {

    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "LastName")
    protected String lastName;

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
}
