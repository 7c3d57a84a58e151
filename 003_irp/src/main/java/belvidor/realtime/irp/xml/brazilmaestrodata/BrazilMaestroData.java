/*
 * Holds the ten text values of a BrazilMaestroData XML element so that JAXB can turn such an
 * element into an object and back. JAXB fills and reads the protected fields directly, while the
 * getters and setters give other code plain access to those same fields. No method checks or
 * converts a value. The class has no state beyond its own fields, and its methods can be called in
 * any order.
 */
package belvidor.realtime.irp.xml.brazilmaestrodata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the annotated fields rather than the accessor pairs, so renaming a
 * getter changes nothing in the XML. Renaming a field must also be done in propOrder, whose
 * entries are field names, and a name listed there with no matching field makes JAXBContext
 * creation fail. propOrder also fixes the order in which child elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "discretionaryMessageOnSalesSlipSupported",
    "discretionaryMessageOnSalesSlipCode",
    "discretionaryMessageOnSalesSlipContent",
    "phoneCompanyID",
    "cellPhoneNumber",
    "messageSecurityCode",
    "merchantCNPJNumber",
    "totalAnnualEffectiveCost",
    "numberOfMessagesOnSalesSlip",
    "messageOnSalesSlip"
})
@XmlRootElement(name = "BrazilMaestroData")
public class BrazilMaestroData {

    // Each XmlElement name is matched case-sensitively against the incoming element, so these
    // spellings must follow the XML exactly. An absent element leaves its field null, and a null
    // field is left out when the object is marshalled.
    @XmlElement(name = "DiscretionaryMessageOnSalesSlipSupported")
    protected String discretionaryMessageOnSalesSlipSupported;
    @XmlElement(name = "DiscretionaryMessageOnSalesSlipCode")
    protected String discretionaryMessageOnSalesSlipCode;
    @XmlElement(name = "DiscretionaryMessageOnSalesSlipContent")
    protected String discretionaryMessageOnSalesSlipContent;
    @XmlElement(name = "PhoneCompanyID")
    protected String phoneCompanyID;
    @XmlElement(name = "CellPhoneNumber")
    protected String cellPhoneNumber;
    @XmlElement(name = "MessageSecurityCode")
    protected String messageSecurityCode;
    @XmlElement(name = "MerchantCNPJNumber")
    protected String merchantCNPJNumber;
    // Like every field here, this value stays the exact text of the element with no parsing, so a
    // caller that needs a number must convert it and handle bad text itself.
    @XmlElement(name = "TotalAnnualEffectiveCost")
    protected String totalAnnualEffectiveCost;
    @XmlElement(name = "NumberOfMessagesOnSalesSlip")
    protected String numberOfMessagesOnSalesSlip;
    @XmlElement(name = "MessageOnSalesSlip")
    protected String messageOnSalesSlip;


    public String getDiscretionaryMessageOnSalesSlipSupported() {
        return discretionaryMessageOnSalesSlipSupported;
    }

    public void setDiscretionaryMessageOnSalesSlipSupported(String value) {
        this.discretionaryMessageOnSalesSlipSupported = value;
    }


    public String getDiscretionaryMessageOnSalesSlipCode() {
        return discretionaryMessageOnSalesSlipCode;
    }

    public void setDiscretionaryMessageOnSalesSlipCode(String value) {
        this.discretionaryMessageOnSalesSlipCode = value;
    }

    public String getDiscretionaryMessageOnSalesSlipContent() {
        return discretionaryMessageOnSalesSlipContent;
    }

    public void setDiscretionaryMessageOnSalesSlipContent(String value) {
        this.discretionaryMessageOnSalesSlipContent = value;
    }

    public String getPhoneCompanyID() {
        return phoneCompanyID;
    }

    public void setPhoneCompanyID(String value) {
        this.phoneCompanyID = value;
    }

    public String getCellPhoneNumber() {
        return cellPhoneNumber;
    }

    public void setCellPhoneNumber(String value) {
        this.cellPhoneNumber = value;
    }

    public String getMessageSecurityCode() {
        return messageSecurityCode;
    }

    public void setMessageSecurityCode(String value) {
        this.messageSecurityCode = value;
    }

    public String getMerchantCNPJNumber() {
        return merchantCNPJNumber;
    }

    public void setMerchantCNPJNumber(String value) {
        this.merchantCNPJNumber = value;
    }

    public String getTotalAnnualEffectiveCost() {
        return totalAnnualEffectiveCost;
    }

    public void setTotalAnnualEffectiveCost(String value) {
        this.totalAnnualEffectiveCost = value;
    }

    public String getNumberOfMessagesOnSalesSlip() {
        return numberOfMessagesOnSalesSlip;
    }

    public void setNumberOfMessagesOnSalesSlip(String value) {
        this.numberOfMessagesOnSalesSlip = value;
    }

    public String getMessageOnSalesSlip() {
        return messageOnSalesSlip;
    }

    // Setters accept null, which removes the element from the next marshalled output.
    public void setMessageOnSalesSlip(String value) {
        this.messageOnSalesSlip = value;
    }
}
