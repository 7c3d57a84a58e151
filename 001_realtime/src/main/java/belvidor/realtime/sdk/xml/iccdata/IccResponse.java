/*
 * Binds the issuer's ICC response through its fields: each string field is read from and written
 * to the child element named in its annotation, and the private response data is a nested object
 * of its own type. The propOrder fixes the order of those child elements when marshalled. Getters
 * and setters only read and replace the fields, with no check or conversion, so an element that is
 * absent reads as null and a null field is left out of the output.
 */
package belvidor.realtime.sdk.xml.iccdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The ICC response data from the issuer for the card.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IccResponse", propOrder = {
    "applicationTransactionCounter",
    "issuerAuthenticationData",
    "issuerScriptTemplate1",
    "issuerScriptTemplate2",
    "belvidorPrivateIccResponseData"
})
public class IccResponse {

    // Element values stay as the text found in the XML, and nothing here parses them, so any
    // decoding is left to the caller.
    @XmlElement(name = "ApplicationTransactionCounter")
    protected String applicationTransactionCounter;
    @XmlElement(name = "IssuerAuthenticationData")
    protected String issuerAuthenticationData;
    @XmlElement(name = "IssuerScriptTemplate1")
    protected String issuerScriptTemplate1;
    @XmlElement(name = "IssuerScriptTemplate2")
    protected String issuerScriptTemplate2;
    @XmlElement(name = "BelvidorPrivateIccResponseData")
    protected BelvidorPrivateIccResponseData belvidorPrivateIccResponseData;

    public String getApplicationTransactionCounter() {
        return applicationTransactionCounter;
    }

    public void setApplicationTransactionCounter(String value) {
        this.applicationTransactionCounter = value;
    }

    public String getIssuerAuthenticationData() {
        return issuerAuthenticationData;
    }

    public void setIssuerAuthenticationData(String value) {
        this.issuerAuthenticationData = value;
    }

    public String getIssuerScriptTemplate1() {
        return issuerScriptTemplate1;
    }

    public void setIssuerScriptTemplate1(String value) {
        this.issuerScriptTemplate1 = value;
    }

    public String getIssuerScriptTemplate2() {
        return issuerScriptTemplate2;
    }

    public void setIssuerScriptTemplate2(String value) {
        this.issuerScriptTemplate2 = value;
    }

    public BelvidorPrivateIccResponseData getBelvidorPrivateIccResponseData() {
        return belvidorPrivateIccResponseData;
    }

    public void setBelvidorPrivateIccResponseData(BelvidorPrivateIccResponseData value) {
        this.belvidorPrivateIccResponseData = value;
    }
}
