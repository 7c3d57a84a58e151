/*
 * JAXB-bound value type for one entry of the amount list: five optional string elements with plain
 * getters and setters and no validation or conversion.
 */
package belvidor.realtime.irp.xml.additionalamountdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which JAXB writes the five child elements, so reordering this list
 * changes the XML produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmountDetail", propOrder = {
    "accountType",
    "amountType",
    "currencyCode",
    "amountSign",
    "amount"
})
public class AmountDetail {

	@XmlElement(name = "AccountType")
    protected String accountType;
	@XmlElement(name = "AmountType")
    protected String amountType;
	@XmlElement(name = "CurrencyCode")
    protected String currencyCode;
	@XmlElement(name = "AmountSign")
    protected String amountSign;
	// Amount and AmountSign are both held as raw text; nothing here parses or checks the numeric
	// form.
	@XmlElement(name = "Amount")
    protected String amount;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String value) {
        this.accountType = value;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String value) {
        this.amountType = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    public String getAmountSign() {
        return amountSign;
    }

    public void setAmountSign(String value) {
        this.amountSign = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

}
