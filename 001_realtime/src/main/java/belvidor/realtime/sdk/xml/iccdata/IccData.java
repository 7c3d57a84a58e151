package belvidor.realtime.sdk.xml.iccdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The ICC (chip) data of a transaction: the request data from the card and terminal, the response data from the issuer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iccRequest",
    "iccResponse"
})
@XmlRootElement(name = "IccData")
public class IccData {

    // Both elements are optional: an absent IccRequest or IccResponse unmarshals to a null field,
    // and a null field is left out of the XML when marshalling.
    @XmlElement(name = "IccRequest")
    protected IccRequest iccRequest;
    @XmlElement(name = "IccResponse")
    protected IccResponse iccResponse;

    public IccRequest getIccRequest() {
        return iccRequest;
    }

    public void setIccRequest(IccRequest value) {
        this.iccRequest = value;
    }

    public IccResponse getIccResponse() {
        return iccResponse;
    }

    public void setIccResponse(IccResponse value) {
        this.iccResponse = value;
    }
}
