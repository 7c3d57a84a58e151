/*
 * Binds the attribute-only PurseData element to six string fields that JAXB reads and writes
 * directly. Values are kept as given, and any attribute missing from the input stays null.
 */
package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PurseData")
public class PurseData
{
    /**
     * AmountAuthorized and Balance are independent raw strings. Nothing here adds, compares or
     * converts them.
     */
    @XmlAttribute(name = "AmountAuthorized")
    protected String amountAuthorized;
    @XmlAttribute(name = "Balance")
    protected String balance;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "PurseId")
    protected String purseId;
    @XmlAttribute(name = "ResponseCode")
    protected String responseCode;
    /**
     * Sign is its own attribute and is not applied to either amount by this class, so callers must
     * combine it themselves.
     */
    @XmlAttribute(name = "Sign")
    protected String sign;
    
    public String getAmountAuthorized () {
        return amountAuthorized;
    }
    public void setAmountAuthorized (String value) {
        this.amountAuthorized = value;
    }
    public String getBalance () {
        return balance;
    }
    public void setBalance (String value) {
        this.balance = value;
    }
    public String getDescription () {
        return description;
    }
    public void setDescription (String value) {
        this.description = value;
    }
    public String getPurseId () {
        return purseId;
    }
    public void setPurseId (String value) {
        this.purseId = value;
    }
    /**
     * This returns the ResponseCode text unchanged; no code list or check is applied here.
     */
    public String getResponseCode () {
        return responseCode;
    }
    public void setResponseCode (String value) {
        this.responseCode = value;
    }
    public String getSign () {
        return sign;
    }
    public void setSign (String value) {
        this.sign = value;
    }
}
