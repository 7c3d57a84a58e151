/*
 * Binds a tax as the Amount, Rate and Type attributes of a single element, with no child elements,
 * so the empty propOrder has nothing to order.
 */
package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A tax on a purchase or line item: its amount, rate and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxAmount", propOrder = {

})
public class TaxAmount {

    // Amount and rate are kept as the attribute text, not as numbers, so their format passes
    // through unchecked and any arithmetic needs a parse first.
    @XmlAttribute(name = "Amount")
    protected String amount;
    @XmlAttribute(name = "Rate")
    protected String rate;
    @XmlAttribute(name = "Type")
    protected String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String value) {
        this.rate = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }
}
