/*
 * Binds an Amount and a CurrencyCode element, both plain Strings, to a SettleAmounts root element;
 * it has the same shape as PartialAmounts but a different root name.
 */
package belvidor.realtime.visabase12.xml.adjustmentcomponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "amount", "currencyCode"
})
@XmlRootElement(name = "SettleAmounts")
public class SettleAmounts
{

    // Amount is stored as text, exactly as set; nothing here parses it or checks it against the
    // currency code.
    @XmlElement(name = "Amount", required = true)
    protected String amount;
    @XmlElement(name = "CurrencyCode", required = true)
    protected String currencyCode;

    public SettleAmounts()
    {
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String value)
    {
        this.amount = value;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(String value)
    {
        this.currencyCode = value;
    }
}
