/*
 * Carries a single text field, ResponseCode, bound by field access. Without a root element
 * declaration, XmlObjectFactory.toXml writes it under an element named
 * BelvidorPrivateIccResponseData.
 */
package belvidor.realtime.sdk.xml.iccdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Switch-private ICC response data: the authorization response code given to the card.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BelvidorPrivateIccResponseData", propOrder = {
    "responseCode"
})
public class BelvidorPrivateIccResponseData {

    // Null when the element is absent, and then left out on writing.
    @XmlElement(name = "ResponseCode")
    protected String responseCode;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String value) {
        this.responseCode = value;
    }
}
