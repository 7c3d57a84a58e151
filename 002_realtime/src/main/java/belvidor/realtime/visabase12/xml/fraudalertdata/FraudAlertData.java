package belvidor.realtime.visabase12.xml.fraudalertdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access again: JAXB uses the fields directly, and every value, amounts, rates and dates
 * included, travels as an unparsed String, so no numeric or date check happens here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "alertTypeIdentifier",
    "alertType",
    "transactionRiskScore",
    "amountCardholderBilling",
    "transmissionDateAndTime",
    "conversionRateCardholderBilling",
    "responseCode",
    "merchantLocation",
    "currencyCodeCardholderBilling",
    "responseSourceReasonCode",
    "addressVerificationResultCode"
})
@XmlRootElement(name = "FraudAlertData")
public class FraudAlertData {

    // Element names are the capitalised forms of the field names; the mapping relies only on these
    // attributes, not on the Java names.
    @XmlElement(name = "AlertTypeIdentifier")
    protected String alertTypeIdentifier;
    @XmlElement(name = "AlertType")
    protected String alertType;
    @XmlElement(name = "TransactionRiskScore")
    protected String transactionRiskScore;
    // Kept as text so the exact characters received, such as leading zeros or implied decimals,
    // survive a read and write unchanged.
    @XmlElement(name = "AmountCardholderBilling")
    protected String amountCardholderBilling;
    // Stored as received, with no date parsing, so a malformed value is not rejected at unmarshal
    // time.
    @XmlElement(name = "TransmissionDateAndTime")
    protected String transmissionDateAndTime;
    // Held as a String so no rounding takes place between reading and writing the rate.
    @XmlElement(name = "ConversionRateCardholderBilling")
    protected String conversionRateCardholderBilling;
    @XmlElement(name = "ResponseCode")
    protected String responseCode;
    @XmlElement(name = "MerchantLocation")
    protected String merchantLocation;
    @XmlElement(name = "CurrencyCodeCardholderBilling")
    protected String currencyCodeCardholderBilling;
    @XmlElement(name = "ResponseSourceReasonCode")
    protected String responseSourceReasonCode;
    // Last entry in propOrder, so it is always written last; any new field must also be added to
    // propOrder or JAXB reports an error when building the context.
    @XmlElement(name = "AddressVerificationResultCode")
    protected String addressVerificationResultCode;

    /**
     * Gets the value of the alertTypeIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlertTypeIdentifier() {
        // Returns null when the element was missing from the input.
        return alertTypeIdentifier;
    }

    /**
     * Sets the value of the alertTypeIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlertTypeIdentifier(String value) {
        // Passing null removes the element from the next marshalled output.
        this.alertTypeIdentifier = value;
    }

    /**
     * Gets the value of the alertType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlertType() {
        return alertType;
    }

    /**
     * Sets the value of the alertType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlertType(String value) {
        this.alertType = value;
    }

    /**
     * Gets the value of the transactionRiskScore property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransactionRiskScore() {
        return transactionRiskScore;
    }

    /**
     * Sets the value of the transactionRiskScore property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransactionRiskScore(String value) {
        this.transactionRiskScore = value;
    }

    /**
     * Gets the value of the amountCardholderBilling property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountCardholderBilling() {
        // The raw text of the element is returned without any number conversion.
        return amountCardholderBilling;
    }

    /**
     * Sets the value of the amountCardholderBilling property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountCardholderBilling(String value) {
        this.amountCardholderBilling = value;
    }

    /**
     * Gets the value of the transmissionDateAndTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransmissionDateAndTime() {
        return transmissionDateAndTime;
    }

    /**
     * Sets the value of the transmissionDateAndTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransmissionDateAndTime(String value) {
        this.transmissionDateAndTime = value;
    }

    /**
     * Gets the value of the conversionRateCardholderBilling property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConversionRateCardholderBilling() {
        return conversionRateCardholderBilling;
    }

    /**
     * Sets the value of the conversionRateCardholderBilling property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConversionRateCardholderBilling(String value) {
        this.conversionRateCardholderBilling = value;
    }

    /**
     * Gets the value of the responseCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseCode(String value) {
        this.responseCode = value;
    }

    /**
     * Gets the value of the merchantLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMerchantLocation() {
        return merchantLocation;
    }

    /**
     * Sets the value of the merchantLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMerchantLocation(String value) {
        this.merchantLocation = value;
    }

    /**
     * Gets the value of the currencyCodeCardholderBilling property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrencyCodeCardholderBilling() {
        return currencyCodeCardholderBilling;
    }

    /**
     * Sets the value of the currencyCodeCardholderBilling property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrencyCodeCardholderBilling(String value) {
        this.currencyCodeCardholderBilling = value;
    }

    /**
     * Gets the value of the responseSourceReasonCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseSourceReasonCode() {
        return responseSourceReasonCode;
    }

    /**
     * Sets the value of the responseSourceReasonCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseSourceReasonCode(String value) {
        this.responseSourceReasonCode = value;
    }

    /**
     * Gets the value of the addressVerificationResultCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddressVerificationResultCode() {
        return addressVerificationResultCode;
    }

    /**
     * Sets the value of the addressVerificationResultCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddressVerificationResultCode(String value) {
        this.addressVerificationResultCode = value;
    }

}
