package belvidor.realtime.irp.xml.walletproviderinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CardholderWalletId" minOccurs="0"/>
 *         &lt;element ref="{}WalletProviderRiskAssessmentVersion" minOccurs="0"/>
 *         &lt;element ref="{}WalletProviderDeviceScore" minOccurs="0"/>
 *         &lt;element ref="{}WalletProviderAccountScore" minOccurs="0"/>
 *         &lt;element ref="{}WalletProviderReasonCodes" minOccurs="0"/>
 *         &lt;element ref="{}WalletProviderRiskAssessment" minOccurs="0"/>
 *         &lt;element ref="{}CardholderName" minOccurs="0"/>
 *         &lt;element ref="{}PanSource" minOccurs="0"/>
 *         &lt;element ref="{}WalletEmailAddress" minOccurs="0"/>
 *         &lt;element ref="{}WalletServiceProvider" minOccurs="0"/>
 *         &lt;element ref="{}ProviderPANAge" minOccurs="0"/>
 *         &lt;element ref="{}UserAccAge" minOccurs="0"/>
 *         &lt;element ref="{}WalletAccAge" minOccurs="0"/>
 *         &lt;element ref="{}DaysSinceLastActivity" minOccurs="0"/>
 *         &lt;element ref="{}TransInLastTwelveMonths" minOccurs="0"/>
 *         &lt;element ref="{}DaysSinceLastAccChange" minOccurs="0"/>
 *         &lt;element ref="{}SuspendedCards" minOccurs="0"/>
 *         &lt;element ref="{}WalletAccCountry" minOccurs="0"/>
 *         &lt;element ref="{}ActiveTokens" minOccurs="0"/>
 *         &lt;element ref="{}DevicesWithActiveTokens" minOccurs="0"/>
 *         &lt;element ref="{}ActiveTokensAllDevices" minOccurs="0"/>
 *         &lt;element ref="{}ConsumerEntryMode" minOccurs="0"/>
 *         &lt;element ref="{}WalletEmailAddressAge" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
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
    "walletEmailAddressAge"
})
@XmlRootElement(name = "WalletProviderData")
public class WalletProviderData {

    // Every field is optional and a String; a null field is left out of the XML, and the order in
    // propOrder fixes the order written.
    @XmlElement(name = "CardholderWalletId")
    protected String cardholderWalletId;
    // Order matters: this must follow CardholderWalletId in the output to match the schema
    // sequence.
    @XmlElement(name = "WalletProviderRiskAssessmentVersion")
    protected String walletProviderRiskAssessmentVersion;
    // Score kept as text so values outside a numeric form still bind.
    @XmlElement(name = "WalletProviderDeviceScore")
    protected String walletProviderDeviceScore;
    // Same as the device score: text, optional, no range check.
    @XmlElement(name = "WalletProviderAccountScore")
    protected String walletProviderAccountScore;
    // One String for all reason codes; the binding does no splitting.
    @XmlElement(name = "WalletProviderReasonCodes")
    protected String walletProviderReasonCodes;
    // Optional; a null value is left out of the XML.
    @XmlElement(name = "WalletProviderRiskAssessment")
    protected String walletProviderRiskAssessment;
    // Optional; a null value is left out of the XML.
    @XmlElement(name = "CardholderName")
    protected String cardholderName;
    // Optional; a null value is left out of the XML.
    @XmlElement(name = "PanSource")
    protected String panSource;
    // Optional; no format check is made on the address.
    @XmlElement(name = "WalletEmailAddress")
    protected String walletEmailAddress;
    // Optional; a null value is left out of the XML.
    @XmlElement(name = "WalletServiceProvider")
    protected String walletServiceProvider;
    // Age held as text, so "12" and "012" stay distinct.
    @XmlElement(name = "ProviderPANAge")
    protected String providerPANAge;
    // Age held as text rather than a number.
    @XmlElement(name = "UserAccAge")
    protected String userAccAge;
    // Age held as text rather than a number.
    @XmlElement(name = "WalletAccAge")
    protected String walletAccAge;
    // Day count held as text, so no overflow or parse error can arise during binding.
    @XmlElement(name = "DaysSinceLastActivity")
    protected String daysSinceLastActivity;
    // Count held as text rather than a number.
    @XmlElement(name = "TransInLastTwelveMonths")
    protected String transInLastTwelveMonths;
    // Day count held as text rather than a number.
    @XmlElement(name = "DaysSinceLastAccChange")
    protected String daysSinceLastAccChange;
    // Count held as text rather than a number.
    @XmlElement(name = "SuspendedCards")
    protected String suspendedCards;
    // Country value held as text with no code check.
    @XmlElement(name = "WalletAccCountry")
    protected String walletAccCountry;
    // Count held as text rather than a number.
    @XmlElement(name = "ActiveTokens")
    protected String activeTokens;
    // Count held as text rather than a number.
    @XmlElement(name = "DevicesWithActiveTokens")
    protected String devicesWithActiveTokens;
    // Count held as text rather than a number.
    @XmlElement(name = "ActiveTokensAllDevices")
    protected String activeTokensAllDevices;
    // Optional; a null value is left out of the XML.
    @XmlElement(name = "ConsumerEntryMode")
    protected String consumerEntryMode;
    // Last in propOrder, so this element is always written at the end of the sequence.
    @XmlElement(name = "WalletEmailAddressAge")
    protected String walletEmailAddressAge;

    /**
     * Gets the value of the cardholderWalletId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCardholderWalletId() {
        // Returns null when the element was absent.
        return cardholderWalletId;
    }

    /**
     * Sets the value of the cardholderWalletId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCardholderWalletId(String value) {
        // Null clears the value so the element is left out on marshalling.
        this.cardholderWalletId = value;
    }

    /**
     * Gets the value of the walletProviderRiskAssessmentVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletProviderRiskAssessmentVersion() {
        // Returns null when the element was absent.
        return walletProviderRiskAssessmentVersion;
    }

    /**
     * Sets the value of the walletProviderRiskAssessmentVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletProviderRiskAssessmentVersion(String value) {
        // Null clears the value so the element is left out on marshalling.
        this.walletProviderRiskAssessmentVersion = value;
    }

    /**
     * Gets the value of the walletProviderDeviceScore property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletProviderDeviceScore() {
        // Returns the raw text; callers must parse it themselves.
        return walletProviderDeviceScore;
    }

    /**
     * Sets the value of the walletProviderDeviceScore property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletProviderDeviceScore(String value) {
        // No range check; any text is stored.
        this.walletProviderDeviceScore = value;
    }

    /**
     * Gets the value of the walletProviderAccountScore property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletProviderAccountScore() {
        // Returns the raw text; callers must parse it themselves.
        return walletProviderAccountScore;
    }

    /**
     * Sets the value of the walletProviderAccountScore property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletProviderAccountScore(String value) {
        // No range check; any text is stored.
        this.walletProviderAccountScore = value;
    }

    /**
     * Gets the value of the walletProviderReasonCodes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletProviderReasonCodes() {
        // Returns all codes in one String.
        return walletProviderReasonCodes;
    }

    /**
     * Sets the value of the walletProviderReasonCodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletProviderReasonCodes(String value) {
        // Stored as given; null removes the element.
        this.walletProviderReasonCodes = value;
    }

    /**
     * Gets the value of the walletProviderRiskAssessment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletProviderRiskAssessment() {
        // Returns null when the element was absent.
        return walletProviderRiskAssessment;
    }

    /**
     * Sets the value of the walletProviderRiskAssessment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletProviderRiskAssessment(String value) {
        // Null clears the value so the element is left out on marshalling.
        this.walletProviderRiskAssessment = value;
    }

    /**
     * Gets the value of the cardholderName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCardholderName() {
        // Returns null when the element was absent.
        return cardholderName;
    }

    /**
     * Sets the value of the cardholderName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCardholderName(String value) {
        // Stored as given with no trimming.
        this.cardholderName = value;
    }

    /**
     * Gets the value of the panSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPanSource() {
        // Returns null when the element was absent.
        return panSource;
    }

    /**
     * Sets the value of the panSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPanSource(String value) {
        // Null clears the value so the element is left out on marshalling.
        this.panSource = value;
    }

    /**
     * Gets the value of the walletEmailAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletEmailAddress() {
        // Returns null when the element was absent.
        return walletEmailAddress;
    }

    /**
     * Sets the value of the walletEmailAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletEmailAddress(String value) {
        // Stored as given with no format check.
        this.walletEmailAddress = value;
    }

    /**
     * Gets the value of the walletServiceProvider property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletServiceProvider() {
        // Returns null when the element was absent.
        return walletServiceProvider;
    }

    /**
     * Sets the value of the walletServiceProvider property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletServiceProvider(String value) {
        // Null clears the value so the element is left out on marshalling.
        this.walletServiceProvider = value;
    }

    /**
     * Gets the value of the providerPANAge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderPANAge() {
        // Returns the raw text; callers parse it if a number is needed.
        return providerPANAge;
    }

    /**
     * Sets the value of the providerPANAge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderPANAge(String value) {
        // Any text is stored; no numeric check.
        this.providerPANAge = value;
    }

    /**
     * Gets the value of the userAccAge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserAccAge() {
        // Returns the raw text; callers parse it if a number is needed.
        return userAccAge;
    }

    /**
     * Sets the value of the userAccAge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserAccAge(String value) {
        // Any text is stored; no numeric check.
        this.userAccAge = value;
    }

    /**
     * Gets the value of the walletAccAge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletAccAge() {
        // Returns the raw text; callers parse it if a number is needed.
        return walletAccAge;
    }

    /**
     * Sets the value of the walletAccAge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletAccAge(String value) {
        // Any text is stored; no numeric check.
        this.walletAccAge = value;
    }

    /**
     * Gets the value of the daysSinceLastActivity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDaysSinceLastActivity() {
        // Returns the raw text; callers parse it if a number is needed.
        return daysSinceLastActivity;
    }

    /**
     * Sets the value of the daysSinceLastActivity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDaysSinceLastActivity(String value) {
        // Any text is stored; no numeric check.
        this.daysSinceLastActivity = value;
    }

    /**
     * Gets the value of the transInLastTwelveMonths property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransInLastTwelveMonths() {
        // Returns the raw text; callers parse it if a number is needed.
        return transInLastTwelveMonths;
    }

    /**
     * Sets the value of the transInLastTwelveMonths property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransInLastTwelveMonths(String value) {
        // Any text is stored; no numeric check.
        this.transInLastTwelveMonths = value;
    }

    /**
     * Gets the value of the daysSinceLastAccChange property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDaysSinceLastAccChange() {
        // Returns the raw text; callers parse it if a number is needed.
        return daysSinceLastAccChange;
    }

    /**
     * Sets the value of the daysSinceLastAccChange property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDaysSinceLastAccChange(String value) {
        // Any text is stored; no numeric check.
        this.daysSinceLastAccChange = value;
    }

    /**
     * Gets the value of the suspendedCards property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSuspendedCards() {
        // Returns the raw text; callers parse it if a number is needed.
        return suspendedCards;
    }

    /**
     * Sets the value of the suspendedCards property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSuspendedCards(String value) {
        // Any text is stored; no numeric check.
        this.suspendedCards = value;
    }

    /**
     * Gets the value of the walletAccCountry property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletAccCountry() {
        // Returns null when the element was absent.
        return walletAccCountry;
    }

    /**
     * Sets the value of the walletAccCountry property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletAccCountry(String value) {
        // Stored as given with no code check.
        this.walletAccCountry = value;
    }

    /**
     * Gets the value of the activeTokens property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActiveTokens() {
        // Returns the raw text; callers parse it if a number is needed.
        return activeTokens;
    }

    /**
     * Sets the value of the activeTokens property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActiveTokens(String value) {
        // Any text is stored; no numeric check.
        this.activeTokens = value;
    }

    /**
     * Gets the value of the devicesWithActiveTokens property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDevicesWithActiveTokens() {
        // Returns the raw text; callers parse it if a number is needed.
        return devicesWithActiveTokens;
    }

    /**
     * Sets the value of the devicesWithActiveTokens property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDevicesWithActiveTokens(String value) {
        // Any text is stored; no numeric check.
        this.devicesWithActiveTokens = value;
    }

    /**
     * Gets the value of the activeTokensAllDevices property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActiveTokensAllDevices() {
        // Returns the raw text; callers parse it if a number is needed.
        return activeTokensAllDevices;
    }

    /**
     * Sets the value of the activeTokensAllDevices property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActiveTokensAllDevices(String value) {
        // Any text is stored; no numeric check.
        this.activeTokensAllDevices = value;
    }

    /**
     * Gets the value of the consumerEntryMode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsumerEntryMode() {
        // Returns null when the element was absent.
        return consumerEntryMode;
    }

    /**
     * Sets the value of the consumerEntryMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsumerEntryMode(String value) {
        // Stored as given with no allowed-value check.
        this.consumerEntryMode = value;
    }

    /**
     * Gets the value of the walletEmailAddressAge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWalletEmailAddressAge() {
        // Returns the raw text; callers parse it if a number is needed.
        return walletEmailAddressAge;
    }

    /**
     * Sets the value of the walletEmailAddressAge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWalletEmailAddressAge(String value) {
        // Any text is stored; null removes the element from the output.
        this.walletEmailAddressAge = value;
    }

}
