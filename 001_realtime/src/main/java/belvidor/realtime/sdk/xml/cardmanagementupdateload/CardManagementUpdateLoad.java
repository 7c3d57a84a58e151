/*
 * Pairs the request and response of a card management load under the CardManagementUpdateLoad root
 * element, writing Request before Response as propOrder sets.
 */
package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A card management file load (structured data tag Belvidor:CardManagementUpdateLoad): its request and response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "request",
    "response"
})
@XmlRootElement(name = "CardManagementUpdateLoad")
public class CardManagementUpdateLoad {

    // Either part may be null, and a null part is simply left out of the XML, so a load can carry
    // only its request.
    @XmlElement(name = "Request")
    protected Request request;
    @XmlElement(name = "Response")
    protected Response response;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request value) {
        this.request = value;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response value) {
        this.response = value;
    }
}
