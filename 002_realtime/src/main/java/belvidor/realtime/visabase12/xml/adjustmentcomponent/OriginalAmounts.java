/*
 * Binds the TranAmount, SettleAmount, TranCurrencyCode and SettleCurrencyCode elements to four
 * String fields under an OriginalAmounts root element. The getters and setters check nothing.
 */
package belvidor.realtime.visabase12.xml.adjustmentcomponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so it bypasses any logic
 * added to the getters or setters. propOrder fixes the order of the child elements on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
        {
            "tranAmount",
            "settleAmount",
            "tranCurrencyCode",
            "settleCurrencyCode"
        })
@XmlRootElement(name = "OriginalAmounts")
public class OriginalAmounts
{

    // required = true only yields minOccurs=1 in a generated schema; the marshaller does not
    // enforce it and leaves a null field out of the output.
    @XmlElement(name = "TranAmount", required = true)
    protected String tranAmount;
    @XmlElement(name = "SettleAmount", required = true)
    protected String settleAmount;
    @XmlElement(name = "TranCurrencyCode", required = true)
    protected String tranCurrencyCode;
    @XmlElement(name = "SettleCurrencyCode", required = true)
    protected String settleCurrencyCode;

    public OriginalAmounts()
    {
    }

    public String getTranAmount()
    {
        return tranAmount;
    }

    public void setTranAmount(String value)
    {
        this.tranAmount = value;
    }

    public String getSettleAmount()
    {
        return settleAmount;
    }

    public void setSettleAmount(String value)
    {
        this.settleAmount = value;
    }

    public String getTranCurrencyCode()
    {
        return tranCurrencyCode;
    }

    public void setTranCurrencyCode(String value)
    {
        this.tranCurrencyCode = value;
    }

    public String getSettleCurrencyCode()
    {
        return settleCurrencyCode;
    }

    public void setSettleCurrencyCode(String value)
    {
        this.settleCurrencyCode = value;
    }
}
