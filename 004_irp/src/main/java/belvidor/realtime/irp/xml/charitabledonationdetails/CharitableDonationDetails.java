/*
 * Carries the details of one charitable donation as XML bound by JAXB: six String fields, each
 * filled from or written to a child element of the CharitableDonationDetails root, with plain
 * accessors for Java callers. Amounts and messages stay raw strings, and nothing here checks or
 * converts them.
 */
package belvidor.realtime.irp.xml.charitabledonationdetails;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly rather than through the accessors, and because propOrder is empty the
 * children may appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "CharitableDonationDetails")
public class CharitableDonationDetails {

    // required = true marks DonationAmount as mandatory in a schema derived from this class, but
    // neither the setter nor unmarshalling without a schema enforces it, so getDonationAmount can
    // still return null.
    @XmlElement(name = "DonationAmount", required = true)
    protected String donationAmount;
    @XmlElement(name = "CharityID")
    protected String charityID;
    @XmlElement(name = "CharityName")
    protected String charityName;
    @XmlElement(name = "CharityURL")
    protected String charityURL;
    @XmlElement(name = "CharityThankYouMessage")
    protected String charityThankYouMessage;
    @XmlElement(name = "CharitySolicitationMessage")
    protected String charitySolicitationMessage;

    public String getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(String value) {
        this.donationAmount = value;
    }

    public String getCharityID() {
        return charityID;
    }

    public void setCharityID(String value) {
        this.charityID = value;
    }

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String value) {
        this.charityName = value;
    }

    public String getCharityURL() {
        return charityURL;
    }

    public void setCharityURL(String value) {
        this.charityURL = value;
    }

    public String getCharityThankYouMessage() {
        return charityThankYouMessage;
    }

    public void setCharityThankYouMessage(String value) {
        this.charityThankYouMessage = value;
    }

    public String getCharitySolicitationMessage() {
        return charitySolicitationMessage;
    }

    public void setCharitySolicitationMessage(String value) {
        this.charitySolicitationMessage = value;
    }

}
