/*
 * Holds a check's MICR line split into four text fields, written in the order transit number, its
 * check digit, account number, check number.
 */
package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The fields of a check's MICR line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormattedMICR", propOrder = {
    "transitNr",
    "transitNrCheckDigit",
    "accountNr",
    "checkNr"
})
public class FormattedMICR {

    @XmlElement(name = "TransitNr")
    protected String transitNr;
    // The check digit is stored apart from the transit number; nothing computes it or verifies it
    // against TransitNr.
    @XmlElement(name = "TransitNrCheckDigit")
    protected String transitNrCheckDigit;
    // Account and check numbers are strings, so leading zeros in either are kept.
    @XmlElement(name = "AccountNr")
    protected String accountNr;
    @XmlElement(name = "CheckNr")
    protected String checkNr;

    // Returns null when TransitNr was missing from the input.
    public String getTransitNr() {
        return transitNr;
    }

    public void setTransitNr(String value) {
        this.transitNr = value;
    }

    public String getTransitNrCheckDigit() {
        return transitNrCheckDigit;
    }

    public void setTransitNrCheckDigit(String value) {
        this.transitNrCheckDigit = value;
    }

    public String getAccountNr() {
        return accountNr;
    }

    public void setAccountNr(String value) {
        this.accountNr = value;
    }

    public String getCheckNr() {
        return checkNr;
    }

    public void setCheckNr(String value) {
        this.checkNr = value;
    }
}
