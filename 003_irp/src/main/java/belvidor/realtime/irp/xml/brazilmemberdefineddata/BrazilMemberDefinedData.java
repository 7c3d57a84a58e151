/*
 * Maps a BrazilMemberDefinedData XML element onto seven text fields for JAXB, which reads and
 * writes the fields directly. The getters and setters only expose those same fields to other code
 * and never validate or convert a value.
 */
package belvidor.realtime.irp.xml.brazilmemberdefineddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, propOrder lists Java field names and sets the order of child elements on
 * output, so a field renamed without updating this list stops the JAXBContext from being built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "merchantCNPJNumber",
    "cetTotalAnnualEffectiveCost",
    "cetTotalMonthlyEffectiveCost",
    "distributorCodeCompany",
    "distributorCodeCustomer",
    "issuerReferenceCode",
    "issuerAndAcquirerReferenceCode"
})
@XmlRootElement(name = "BrazilMemberDefinedData")
public class BrazilMemberDefinedData {

    // An absent element leaves its field null, and null fields are omitted when marshalling.
    @XmlElement(name = "MerchantCNPJNumber")
    protected String merchantCNPJNumber;
    // The field is spelled cetTotal... while the element and accessors use CET. JAXB binds by the
    // field and the element name given here, so the accessor spelling has no effect on the XML.
    @XmlElement(name = "CETTotalAnnualEffectiveCost")
    protected String cetTotalAnnualEffectiveCost;
    @XmlElement(name = "CETTotalMonthlyEffectiveCost")
    protected String cetTotalMonthlyEffectiveCost;
    @XmlElement(name = "DistributorCodeCompany")
    protected String distributorCodeCompany;
    @XmlElement(name = "DistributorCodeCustomer")
    protected String distributorCodeCustomer;
    @XmlElement(name = "IssuerReferenceCode")
    protected String issuerReferenceCode;
    @XmlElement(name = "IssuerAndAcquirerReferenceCode")
    protected String issuerAndAcquirerReferenceCode;


    public String getMerchantCNPJNumber() {
        return merchantCNPJNumber;
    }

    public void setMerchantCNPJNumber(String value) {
        this.merchantCNPJNumber = value;
    }

    public String getCETTotalAnnualEffectiveCost() {
        return cetTotalAnnualEffectiveCost;
    }

    public void setCETTotalAnnualEffectiveCost(String value) {
        this.cetTotalAnnualEffectiveCost = value;
    }

    public String getCETTotalMonthlyEffectiveCost() {
        return cetTotalMonthlyEffectiveCost;
    }

    public void setCETTotalMonthlyEffectiveCost(String value) {
        this.cetTotalMonthlyEffectiveCost = value;
    }

    public String getDistributorCodeCompany() {
        return distributorCodeCompany;
    }

    public void setDistributorCodeCompany(String value) {
        this.distributorCodeCompany = value;
    }

    public String getDistributorCodeCustomer() {
        return distributorCodeCustomer;
    }

    public void setDistributorCodeCustomer(String value) {
        this.distributorCodeCustomer = value;
    }

    public String getIssuerReferenceCode() {
        return issuerReferenceCode;
    }

    public void setIssuerReferenceCode(String value) {
        this.issuerReferenceCode = value;
    }

    public String getIssuerAndAcquirerReferenceCode() {
        return issuerAndAcquirerReferenceCode;
    }

    // Values are stored as given, including null or empty text, and nothing checks length or
    // format.
    public void setIssuerAndAcquirerReferenceCode(String value) {
        this.issuerAndAcquirerReferenceCode = value;
    }
}
