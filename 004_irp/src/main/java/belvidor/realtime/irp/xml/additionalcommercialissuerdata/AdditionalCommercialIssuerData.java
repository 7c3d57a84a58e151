/*
 * JAXB binding for the AdditionalCommercialIssuerData root element, carrying three optional string
 * elements that are read and written straight through the fields with no checks.
 */
package belvidor.realtime.irp.xml.additionalcommercialissuerdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads these protected fields directly, and propOrder sets the element
 * order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"taxPayerCountryCode",
		"taxpayerIDNumber",
		"taxRegistrationReasonCode"
})
@XmlRootElement(name = "AdditionalCommercialIssuerData")
public class AdditionalCommercialIssuerData {

    @XmlElement(name = "TaxPayerCountryCode")
    protected String taxPayerCountryCode;
    // Element names are case-sensitive, so TaxpayerIDNumber and TaxPayerCountryCode differ in
    // capitalisation and must each match the XML exactly as written.
    @XmlElement(name = "TaxpayerIDNumber")
    protected String taxpayerIDNumber;
    @XmlElement(name = "TaxRegistrationReasonCode")
    protected String taxRegistrationReasonCode;

    public String getTaxPayerCountryCode() {
		return taxPayerCountryCode;
	}

	public void setTaxPayerCountryCode(String taxPayerCountryCode) {
		this.taxPayerCountryCode = taxPayerCountryCode;
	}

	public String getTaxpayerIDNumber() {
		return taxpayerIDNumber;
	}

	public void setTaxpayerIDNumber(String taxpayerIDNumber) {
		this.taxpayerIDNumber = taxpayerIDNumber;
	}

	public String getTaxRegistrationReasonCode() {
		return taxRegistrationReasonCode;
	}

	public void setTaxRegistrationReasonCode(String taxRegistrationReasonCode) {
		this.taxRegistrationReasonCode = taxRegistrationReasonCode;
	}
}
