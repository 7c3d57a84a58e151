/*
 * Holds a charitable-donation configuration that JAXB reads from or writes to XML: each of the 22
 * child elements under the CharitableDonationConfig root maps onto one String field, and a public
 * getter and setter pair exposes that field to Java callers. JAXB fills and reads the fields
 * directly, so the accessors do no conversion or checking and take no part in binding. Amounts,
 * limits, flags, ISO codes and timeouts all stay as raw text, so any parsing or validation happens
 * in the code that calls the getters.
 */
package belvidor.realtime.irp.xml.charitabledonationconfig;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields themselves, so renaming a getter or
 * setter does not change the XML, and any logic added to a setter is skipped during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "CharitableDonationConfig")
public class CharitableDonationConfig {

    // Every field starts null. An element missing from the XML leaves its field null, while an
    // empty element gives an empty string, so callers must handle both cases.
    @XmlElement(name = "DonationAmount")
    protected String donationAmount;
    @XmlElement(name = "CharityID")
    protected String charityID;
    @XmlElement(name = "CharityName")
    protected String charityName;
    @XmlElement(name = "CharityURL")
    protected String charityURL;
    @XmlElement(name = "CharityHeading")
    protected String charityHeading;
    @XmlElement(name = "CharityTitle")
    protected String charityTitle;
    @XmlElement(name = "CharitySolicitationMessage")
    protected String charitySolicitationMessage;
    @XmlElement(name = "CharitySoundbiteMessage")
    protected String charitySoundbiteMessage;
    @XmlElement(name = "CharityThankYouMessage")
    protected String charityThankYouMessage;
    @XmlElement(name = "ProductType")
    protected String productType;
    // FloorLimit, RoundUpLimit and TopUpAmount get no numeric check, so a value such as "10.00",
    // or a malformed one, reaches callers as the text found in the XML.
    @XmlElement(name = "FloorLimit")
    protected String floorLimit;
    @XmlElement(name = "RoundUpLimit")
    protected String roundUpLimit;
    @XmlElement(name = "TopUpAmount")
    protected String topUpAmount;
    @XmlElement(name = "Bands")
    protected String bands;
    // The Ped values, including PedEnabled and PedTimeoutSeconds, are not converted to boolean or
    // integer here; for example "30" stays the string "30" until a caller parses it.
    @XmlElement(name = "PedEnabled")
    protected String pedEnabled;
    @XmlElement(name = "PedLanguageISO3")
    protected String pedLanguageISO3;
    @XmlElement(name = "PedCurrencyISO3")
    protected String pedCurrencyISO3;
    @XmlElement(name = "PedOnOffPeriods")
    protected String pedOnOffPeriods;
    @XmlElement(name = "PedTimeoutSeconds")
    protected String pedTimeoutSeconds;
    @XmlElement(name = "PedError")
    protected String pedError;
    @XmlElement(name = "PedDelay")
    protected String pedDelay;
    @XmlElement(name = "Reporting")
    protected String reporting;

    // Getters return the stored reference unchanged, including null when the element was absent.
    public String getDonationAmount() {
        return donationAmount;
    }

    // Setters store any value, null included, without validation; a null field is left out of the
    // XML when the object is marshalled, because the element is not nillable.
    public void setDonationAmount(String value) {
        this.donationAmount = value;
    }

    public String getCharityID() {
        return charityID;
    }

    public void setCharityID(String value) {
        this.charityID = value;
    }

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String value) {
        this.charityName = value;
    }

    public String getCharityURL() {
        return charityURL;
    }

    public void setCharityURL(String value) {
        this.charityURL = value;
    }

    public String getCharityHeading() {
        return charityHeading;
    }

    public void setCharityHeading(String value) {
        this.charityHeading = value;
    }

    public String getCharityTitle() {
        return charityTitle;
    }

    public void setCharityTitle(String value) {
        this.charityTitle = value;
    }

    public String getCharitySolicitationMessage() {
        return charitySolicitationMessage;
    }

    public void setCharitySolicitationMessage(String value) {
        this.charitySolicitationMessage = value;
    }

    public String getCharitySoundbiteMessage() {
        return charitySoundbiteMessage;
    }

    public void setCharitySoundbiteMessage(String value) {
        this.charitySoundbiteMessage = value;
    }

    public String getCharityThankYouMessage() {
        return charityThankYouMessage;
    }

    public void setCharityThankYouMessage(String value) {
        this.charityThankYouMessage = value;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String value) {
        this.productType = value;
    }

    public String getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(String value) {
        this.floorLimit = value;
    }

    public String getRoundUpLimit() {
        return roundUpLimit;
    }

    public void setRoundUpLimit(String value) {
        this.roundUpLimit = value;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(String value) {
        this.topUpAmount = value;
    }

    public String getBands() {
        return bands;
    }

    public void setBands(String value) {
        this.bands = value;
    }

    public String getPedEnabled() {
        return pedEnabled;
    }

    public void setPedEnabled(String value) {
        this.pedEnabled = value;
    }

    public String getPedLanguageISO3() {
        return pedLanguageISO3;
    }

    public void setPedLanguageISO3(String value) {
        this.pedLanguageISO3 = value;
    }

    public String getPedCurrencyISO3() {
        return pedCurrencyISO3;
    }

    public void setPedCurrencyISO3(String value) {
        this.pedCurrencyISO3 = value;
    }

    public String getPedOnOffPeriods() {
        return pedOnOffPeriods;
    }

    public void setPedOnOffPeriods(String value) {
        this.pedOnOffPeriods = value;
    }

    public String getPedTimeoutSeconds() {
        return pedTimeoutSeconds;
    }

    public void setPedTimeoutSeconds(String value) {
        this.pedTimeoutSeconds = value;
    }

    public String getPedError() {
        return pedError;
    }

    public void setPedError(String value) {
        this.pedError = value;
    }

    public String getPedDelay() {
        return pedDelay;
    }

    public void setPedDelay(String value) {
        this.pedDelay = value;
    }

    public String getReporting() {
        return reporting;
    }

    public void setReporting(String value) {
        this.reporting = value;
    }

}
