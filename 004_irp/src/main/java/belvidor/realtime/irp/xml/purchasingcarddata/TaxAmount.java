/*
 * Binds one TaxAmount element, which carries only attributes, to seven string fields through JAXB
 * field access. Amounts, rates and flags are all stored as text, so any numeric or boolean meaning
 * is applied by the code that reads them.
 */
package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TaxAmount")
public class TaxAmount
{
    @XmlAttribute(name = "Amount")
    protected String amount;
    @XmlAttribute(name = "CardAcceptorTaxId")
    protected String cardAcceptorTaxId;
    @XmlAttribute(name = "Description")
    protected String description;
    /**
     * Included is a plain string, not a boolean, so JAXB accepts any value here and checks
     * nothing.
     */
    @XmlAttribute(name = "Included")
    protected String included;
    /**
     * Rate and RateExponent are stored as two separate strings. This class does no arithmetic
     * combining them, so readers must use both.
     */
    @XmlAttribute(name = "Rate")
    protected String rate;
    @XmlAttribute(name = "RateExponent")
    protected String rateExponent;
    @XmlAttribute(name = "Type")
    protected String type;
    
    public String getAmount () {
        return amount;
    }
    public void setAmount (String value) {
        this.amount = value;
    }
    public String getCardAcceptorTaxId () {
        return cardAcceptorTaxId;
    }
    public void setCardAcceptorTaxId (String value) {
        this.cardAcceptorTaxId = value;
    }
    public String getDescription () {
        return description;
    }
    public void setDescription (String value) {
        this.description = value;
    }
    public String getIncluded () {
        return included;
    }
    public void setIncluded (String value) {
        this.included = value;
    }
    public String getRate () {
        return rate;
    }
    public void setRate (String value) {
        this.rate = value;
    }
    public String getRateExponent () {
        return rateExponent;
    }
    public void setRateExponent (String value) {
        this.rateExponent = value;
    }
    public String getType () {
        return type;
    }
    /**
     * Setting null drops the Type attribute from the next marshal.
     */
    public void setType (String value) {
        this.type = value;
    }
}
