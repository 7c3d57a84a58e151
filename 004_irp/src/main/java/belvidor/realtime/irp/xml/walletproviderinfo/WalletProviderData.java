/*
 * JAXB binding for a WalletProviderData root element that carries wallet risk and account details
 * as a flat sequence of optional text children. Every value, including scores, ages, counts and
 * the country, is stored as an unparsed String, so conversion and range checks fall to the code
 * that fills or reads it. Callers set the values they have and marshal the object. Fields left
 * null are omitted from the output, and unmarshalling leaves absent elements null.
 */
package belvidor.realtime.irp.xml.walletproviderinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB binds the annotated fields directly. propOrder lists field names, not XML
 * names, and fixes the element sequence from CardholderWalletId to OverallAssessment. A bound
 * field added without a propOrder entry makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cardholderWalletId",
    "walletProviderRiskAssessmentVersion",
    "walletProviderDeviceScore",
    "walletProviderAccountScore",
    "walletProviderReasonCodes",
    "walletProviderRiskAssessment",
    "cardholderName",
    "panSource",
    "walletEmailAddress",
    "walletServiceProvider",
    "providerPANAge",
    "userAccAge",
    "walletAccAge",
    "daysSinceLastActivity",
    "transInLastTwelveMonths",
    "daysSinceLastAccChange",
    "suspendedCards",
    "walletAccCountry",
    "activeTokens",
    "devicesWithActiveTokens",
    "activeTokensAllDevices",
    "consumerEntryMode",
    "walletEmailAddressAge",
    "overallAssessment"
})
@XmlRootElement(name = "WalletProviderData")
public class WalletProviderData {

    // Each element defaults to required = false, so a missing element unmarshals as null rather
    // than causing an error.
    @XmlElement(name = "CardholderWalletId")
    protected String cardholderWalletId;
    @XmlElement(name = "WalletProviderRiskAssessmentVersion")
    protected String walletProviderRiskAssessmentVersion;
    // Device and account scores are kept as text, so "85" is stored as a string, not a number;
    // comparing two scores as strings would order "9" after "85".
    @XmlElement(name = "WalletProviderDeviceScore")
    protected String walletProviderDeviceScore;
    @XmlElement(name = "WalletProviderAccountScore")
    protected String walletProviderAccountScore;
    // All reason codes share one element and one String; no splitting is done.
    @XmlElement(name = "WalletProviderReasonCodes")
    protected String walletProviderReasonCodes;
    @XmlElement(name = "WalletProviderRiskAssessment")
    protected String walletProviderRiskAssessment;
    @XmlElement(name = "CardholderName")
    protected String cardholderName;
    @XmlElement(name = "PanSource")
    protected String panSource;
    @XmlElement(name = "WalletEmailAddress")
    protected String walletEmailAddress;
    @XmlElement(name = "WalletServiceProvider")
    protected String walletServiceProvider;
    // The age and day-count fields from here on hold whatever text was received; an empty element
    // unmarshals to "" rather than null, so callers checking for absence need to handle both
    // cases.
    @XmlElement(name = "ProviderPANAge")
    protected String providerPANAge;
    @XmlElement(name = "UserAccAge")
    protected String userAccAge;
    @XmlElement(name = "WalletAccAge")
    protected String walletAccAge;
    @XmlElement(name = "DaysSinceLastActivity")
    protected String daysSinceLastActivity;
    @XmlElement(name = "TransInLastTwelveMonths")
    protected String transInLastTwelveMonths;
    @XmlElement(name = "DaysSinceLastAccChange")
    protected String daysSinceLastAccChange;
    // Held as text even when it carries a count.
    @XmlElement(name = "SuspendedCards")
    protected String suspendedCards;
    // The country value is not checked against any code list.
    @XmlElement(name = "WalletAccCountry")
    protected String walletAccCountry;
    @XmlElement(name = "ActiveTokens")
    protected String activeTokens;
    @XmlElement(name = "DevicesWithActiveTokens")
    protected String devicesWithActiveTokens;
    @XmlElement(name = "ActiveTokensAllDevices")
    protected String activeTokensAllDevices;
    @XmlElement(name = "ConsumerEntryMode")
    protected String consumerEntryMode;
    @XmlElement(name = "WalletEmailAddressAge")
    protected String walletEmailAddressAge;
    @XmlElement(name = "OverallAssessment")
    protected String overallAssessment;

    // Returns null when the element was absent or was never set.
    public String getCardholderWalletId() {
        return cardholderWalletId;
    }

    // Stores the value as given; passing null leaves the element out of the next marshal.
    public void setCardholderWalletId(String value) {
        this.cardholderWalletId = value;
    }

    // The version string is independent of WalletProviderRiskAssessment; setting one leaves the
    // other unchanged.
    public String getWalletProviderRiskAssessmentVersion() {
        return walletProviderRiskAssessmentVersion;
    }

    public void setWalletProviderRiskAssessmentVersion(String value) {
        this.walletProviderRiskAssessmentVersion = value;
    }

    public String getWalletProviderDeviceScore() {
        return walletProviderDeviceScore;
    }

    public void setWalletProviderDeviceScore(String value) {
        this.walletProviderDeviceScore = value;
    }

    public String getWalletProviderAccountScore() {
        return walletProviderAccountScore;
    }

    public void setWalletProviderAccountScore(String value) {
        this.walletProviderAccountScore = value;
    }

    public String getWalletProviderReasonCodes() {
        return walletProviderReasonCodes;
    }

    public void setWalletProviderReasonCodes(String value) {
        this.walletProviderReasonCodes = value;
    }

    public String getWalletProviderRiskAssessment() {
        return walletProviderRiskAssessment;
    }

    public void setWalletProviderRiskAssessment(String value) {
        this.walletProviderRiskAssessment = value;
    }

    // The name text is returned exactly as unmarshalled, with XML escapes already resolved by
    // JAXB.
    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String value) {
        this.cardholderName = value;
    }

    public String getPanSource() {
        return panSource;
    }

    public void setPanSource(String value) {
        this.panSource = value;
    }

    public String getWalletEmailAddress() {
        return walletEmailAddress;
    }

    public void setWalletEmailAddress(String value) {
        this.walletEmailAddress = value;
    }

    public String getWalletServiceProvider() {
        return walletServiceProvider;
    }

    public void setWalletServiceProvider(String value) {
        this.walletServiceProvider = value;
    }

    public String getProviderPANAge() {
        return providerPANAge;
    }

    public void setProviderPANAge(String value) {
        this.providerPANAge = value;
    }

    public String getUserAccAge() {
        return userAccAge;
    }

    public void setUserAccAge(String value) {
        this.userAccAge = value;
    }

    public String getWalletAccAge() {
        return walletAccAge;
    }

    public void setWalletAccAge(String value) {
        this.walletAccAge = value;
    }

    public String getDaysSinceLastActivity() {
        return daysSinceLastActivity;
    }

    public void setDaysSinceLastActivity(String value) {
        this.daysSinceLastActivity = value;
    }

    public String getTransInLastTwelveMonths() {
        return transInLastTwelveMonths;
    }

    public void setTransInLastTwelveMonths(String value) {
        this.transInLastTwelveMonths = value;
    }

    public String getDaysSinceLastAccChange() {
        return daysSinceLastAccChange;
    }

    public void setDaysSinceLastAccChange(String value) {
        this.daysSinceLastAccChange = value;
    }

    public String getSuspendedCards() {
        return suspendedCards;
    }

    public void setSuspendedCards(String value) {
        this.suspendedCards = value;
    }

    public String getWalletAccCountry() {
        return walletAccCountry;
    }

    public void setWalletAccCountry(String value) {
        this.walletAccCountry = value;
    }

    public String getActiveTokens() {
        return activeTokens;
    }

    public void setActiveTokens(String value) {
        this.activeTokens = value;
    }

    // The three token counters are separate fields; each setter changes only its own field.
    public String getDevicesWithActiveTokens() {
        return devicesWithActiveTokens;
    }

    public void setDevicesWithActiveTokens(String value) {
        this.devicesWithActiveTokens = value;
    }

    public String getActiveTokensAllDevices() {
        return activeTokensAllDevices;
    }

    public void setActiveTokensAllDevices(String value) {
        this.activeTokensAllDevices = value;
    }

    public String getConsumerEntryMode() {
        return consumerEntryMode;
    }

    public void setConsumerEntryMode(String value) {
        this.consumerEntryMode = value;
    }

    public String getWalletEmailAddressAge() {
        return walletEmailAddressAge;
    }

    public void setWalletEmailAddressAge(String value) {
        this.walletEmailAddressAge = value;
    }

    // OverallAssessment is the last propOrder entry, so when set it is marshalled after every
    // other set field.
    public String getOverallAssessment() {
        return overallAssessment;
    }

    // A null value removes the element from the next marshal; there is no separate clear method.
    public void setOverallAssessment(String value) {
        this.overallAssessment = value;
    }
}
