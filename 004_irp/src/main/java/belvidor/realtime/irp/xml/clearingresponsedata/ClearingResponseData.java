/*
 * Binds the ClearingResponseData XML element through JAXB to ten String fields, each exposed by a
 * getter and setter that neither convert nor check the value. Unlike the two charitable-donation
 * classes, the element order is fixed: propOrder lists the fields, so marshalling writes the
 * children in that sequence. The package ObjectFactory also declares each child as a standalone
 * element. Codes and amounts such as AmountCashback remain text for callers to interpret.
 */
package belvidor.realtime.irp.xml.clearingresponsedata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "appliedMerchantCategoryCodes",
    "appliedAuthorizationCharacteristicsIndicator",
    "accountFundingSource",
    "cardholderIDMethod",
    "appliedMarketSpecificDataIdentifier",
    "appliedECommercePaymentIndicator",
    "appliedProductPlatformCode",
    "currencyCodeTransaction",
    "amountCashback",
    "panEntryMode"
})
@XmlRootElement(name = "ClearingResponseData")
public class ClearingResponseData {

    @XmlElement(name = "AppliedMerchantCategoryCodes")
    protected String appliedMerchantCategoryCodes;
    @XmlElement(name = "AppliedAuthorizationCharacteristicsIndicator")
    protected String appliedAuthorizationCharacteristicsIndicator;
    @XmlElement(name = "AccountFundingSource")
    protected String accountFundingSource;
    @XmlElement(name = "CardholderIDMethod")
    protected String cardholderIDMethod;
    @XmlElement(name = "AppliedMarketSpecificDataIdentifier")
    protected String appliedMarketSpecificDataIdentifier;
    @XmlElement(name = "AppliedECommercePaymentIndicator")
    protected String appliedECommercePaymentIndicator;
    @XmlElement(name = "AppliedProductPlatformCode")
    protected String appliedProductPlatformCode;
    // CurrencyCodeTransaction and AmountCashback are kept as strings, so a value such as "5.00" is
    // passed on as text and is never parsed here.
    @XmlElement(name = "CurrencyCodeTransaction")
    protected String currencyCodeTransaction;
    @XmlElement(name = "AmountCashback")
    protected String amountCashback;
    // The XML name is PANEntryMode while the field is panEntryMode. propOrder above must use the
    // field spelling, and the accessors keep the upper-case PAN form.
    @XmlElement(name = "PANEntryMode")
    protected String panEntryMode;

    // Getters return null when the element was absent from the XML. Setters accept null, which
    // drops the element when the object is marshalled.
    public String getAppliedMerchantCategoryCodes() {
        return appliedMerchantCategoryCodes;
    }

    public void setAppliedMerchantCategoryCodes(String value) {
        this.appliedMerchantCategoryCodes = value;
    }

    public String getAppliedAuthorizationCharacteristicsIndicator() {
        return appliedAuthorizationCharacteristicsIndicator;
    }

    public void setAppliedAuthorizationCharacteristicsIndicator(String value) {
        this.appliedAuthorizationCharacteristicsIndicator = value;
    }

    public String getAccountFundingSource() {
        return accountFundingSource;
    }

    public void setAccountFundingSource(String value) {
        this.accountFundingSource = value;
    }

    public String getCardholderIDMethod() {
        return cardholderIDMethod;
    }

    public void setCardholderIDMethod(String value) {
        this.cardholderIDMethod = value;
    }

    public String getAppliedMarketSpecificDataIdentifier() {
        return appliedMarketSpecificDataIdentifier;
    }

    public void setAppliedMarketSpecificDataIdentifier(String value) {
        this.appliedMarketSpecificDataIdentifier = value;
    }

    public String getAppliedECommercePaymentIndicator() {
        return appliedECommercePaymentIndicator;
    }

    public void setAppliedECommercePaymentIndicator(String value) {
        this.appliedECommercePaymentIndicator = value;
    }

    public String getAppliedProductPlatformCode() {
        return appliedProductPlatformCode;
    }

    public void setAppliedProductPlatformCode(String value) {
        this.appliedProductPlatformCode = value;
    }

    public String getCurrencyCodeTransaction() {
        return currencyCodeTransaction;
    }

    public void setCurrencyCodeTransaction(String value) {
        this.currencyCodeTransaction = value;
    }

    public String getAmountCashback() {
        return amountCashback;
    }

    public void setAmountCashback(String value) {
        this.amountCashback = value;
    }

    public String getPANEntryMode() {
        return panEntryMode;
    }

    public void setPANEntryMode(String value) {
        this.panEntryMode = value;
    }

}
