/*
 * Binds a statement element with an optional Request child followed by an optional Response child.
 * Each is a Content whose children are kept as DOM elements, so the statement's own structure is
 * not typed here. Setters replace a whole Content, while what it holds is filled through getAny.
 */
package belvidor.realtime.sdk.xml.statementdata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * Statement data (structured data tag Belvidor:StatementData): the request for a statement and
 * the statement in response, their content carried as it is (DOM elements).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "request",
    "response"
})
@XmlRootElement(name = "StatementData")
public class StatementData {

    @XmlElement(name = "Request")
    protected Content request;
    @XmlElement(name = "Response")
    protected Content response;

    public Content getRequest() {
        return request;
    }

    public void setRequest(Content value) {
        this.request = value;
    }

    public Content getResponse() {
        return response;
    }

    public void setResponse(Content value) {
        this.response = value;
    }

    // Content has an anonymous XML type and serves both request and response; getAny creates its
    // list on the first call and returns that same list, so additions made through it are
    // marshalled.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Content {

        @XmlAnyElement
        protected List<Element> any;

        public List<Element> getAny() {
            if (any == null) {
                any = new ArrayList<Element>();
            }
            return this.any;
        }
    }
}
