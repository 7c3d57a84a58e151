/*
 * Holds a non-license identification document as four text fields bound by field access.
 */
package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An identification document other than a driver's license.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericID", propOrder = {
    "iDType",
    "iDNr",
    "stateCode",
    "expirationDate"
})
public class GenericID {

    // propOrder lists the field names iDType and iDNr, not the getter names getIDType and getIDNr,
    // because field access binds fields; a renamed field must be renamed there too.
    @XmlElement(name = "IDType")
    protected String iDType;
    @XmlElement(name = "IDNr")
    protected String iDNr;
    @XmlElement(name = "StateCode")
    protected String stateCode;
    // The expiration date is unparsed text; no check compares it with any date.
    @XmlElement(name = "ExpirationDate")
    protected String expirationDate;

    public String getIDType() {
        return iDType;
    }

    public void setIDType(String value) {
        this.iDType = value;
    }

    public String getIDNr() {
        return iDNr;
    }

    public void setIDNr(String value) {
        this.iDNr = value;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String value) {
        this.stateCode = value;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String value) {
        this.expirationDate = value;
    }
}
