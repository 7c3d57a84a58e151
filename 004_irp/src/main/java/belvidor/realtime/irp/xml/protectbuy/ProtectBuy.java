package belvidor.realtime.irp.xml.protectbuy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for the ProtectBuy data component
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AuthenticationType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthenticationActionResultsCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SecondFactorAuthenticationCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CAVVKeyIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CAVVValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UnpredictableNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthenticationTrackingNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VersionAction" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthenticationAction" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IPAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ATC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CVV2Output" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OriginalUnpredictableNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CDCVMType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "authenticationType",
    "authenticationActionResultsCode",
    "secondFactorAuthenticationCode",
    "cavvKeyIndicator",
    "cavvValue",
    "unpredictableNumber",
    "authenticationTrackingNumber",
    "versionAction",
    "authenticationAction",
    "ipAddress",
    "atc",
    "cvv2Output",
    "originalUnpredictableNumber",
    "cdcvmType"
})
@XmlRootElement(name = "ProtectBuy")
public class ProtectBuy {

    // With FIELD access, JAXB binds these fields directly and never calls the getters or setters.
    // The name attribute maps each camel-case field to its upper-case XML element. Every element
    // is optional (minOccurs 0), and a null field is left out of the output.
    @XmlElement(name = "AuthenticationType")
    protected String authenticationType;
    // The order of the fields in source does not decide element order. propOrder on the class does
    // that, and every entry there must name an existing field.
    @XmlElement(name = "AuthenticationActionResultsCode")
    protected String authenticationActionResultsCode;
    // Each element name must equal the one declared in the protectbuy ObjectFactory, so that
    // JAXBElement values and this class agree.
    @XmlElement(name = "SecondFactorAuthenticationCode")
    protected String secondFactorAuthenticationCode;
    // The field is cavvKeyIndicator, but the accessors are getCAVVKeyIndicator and
    // setCAVVKeyIndicator. propOrder lists the field name.
    @XmlElement(name = "CAVVKeyIndicator")
    protected String cavvKeyIndicator;
    // The CAVVValue element binds to the field cavvValue. A rename has to keep the string in
    // propOrder in step with it.
    @XmlElement(name = "CAVVValue")
    protected String cavvValue;
    // UnpredictableNumber is separate from OriginalUnpredictableNumber, which comes later in the
    // sequence.
    @XmlElement(name = "UnpredictableNumber")
    protected String unpredictableNumber;
    // Holds the AuthenticationTrackingNumber text exactly as read, without parsing.
    @XmlElement(name = "AuthenticationTrackingNumber")
    protected String authenticationTrackingNumber;
    // Holds the VersionAction text as an unvalidated string.
    @XmlElement(name = "VersionAction")
    protected String versionAction;
    // Holds the AuthenticationAction text as a string.
    @XmlElement(name = "AuthenticationAction")
    protected String authenticationAction;
    // The field ipAddress maps to the element IPAddress. No address format is checked.
    @XmlElement(name = "IPAddress")
    protected String ipAddress;
    // The field atc maps to the element ATC, and the accessors are getATC and setATC.
    @XmlElement(name = "ATC")
    protected String atc;
    // The field cvv2Output maps to the element CVV2Output.
    @XmlElement(name = "CVV2Output")
    protected String cvv2Output;
    // This is the thirteenth element in the sequence and comes after CVV2Output.
    @XmlElement(name = "OriginalUnpredictableNumber")
    protected String originalUnpredictableNumber;
    // This is the last element in the sequence. Anything added to propOrder after it changes the
    // output order.
    @XmlElement(name = "CDCVMType")
    protected String cdcvmType;

    /**
     * Gets the value of the authenticationType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthenticationType() {
        // Returns null when the element was absent from the input or was never set.
        return authenticationType;
    }

    /**
     * Sets the value of the authenticationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthenticationType(String value) {
        // Passing null removes AuthenticationType from the marshalled output. An empty string
        // writes an empty element instead.
        this.authenticationType = value;
    }

    /**
     * Gets the value of the authenticationActionResultsCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthenticationActionResultsCode() {
        // Returns null when the element was absent.
        return authenticationActionResultsCode;
    }

    /**
     * Sets the value of the authenticationActionResultsCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthenticationActionResultsCode(String value) {
        // Passing null leaves this element out of the output.
        this.authenticationActionResultsCode = value;
    }

    /**
     * Gets the value of the secondFactorAuthenticationCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecondFactorAuthenticationCode() {
        // Returns the stored string unchanged, or null.
        return secondFactorAuthenticationCode;
    }

    /**
     * Sets the value of the secondFactorAuthenticationCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecondFactorAuthenticationCode(String value) {
        // Passing null leaves SecondFactorAuthenticationCode out of the output.
        this.secondFactorAuthenticationCode = value;
    }

    /**
     * Gets the value of the cavvKeyIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCAVVKeyIndicator() {
        // The getter name keeps the upper-case CAVV. A bean introspector therefore sees a property
        // named "CAVVKeyIndicator", not the field name.
        return cavvKeyIndicator;
    }

    /**
     * Sets the value of the cavvKeyIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCAVVKeyIndicator(String value) {
        // Passing null leaves CAVVKeyIndicator out of the output.
        this.cavvKeyIndicator = value;
    }

    /**
     * Gets the value of the cavvValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCAVVValue() {
        // As with the key indicator, the property seen by introspection is "CAVVValue".
        return cavvValue;
    }

    /**
     * Sets the value of the cavvValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCAVVValue(String value) {
        // Passing null leaves CAVVValue out of the output.
        this.cavvValue = value;
    }

    /**
     * Gets the value of the unpredictableNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnpredictableNumber() {
        // Returns null when the element was absent.
        return unpredictableNumber;
    }

    /**
     * Sets the value of the unpredictableNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnpredictableNumber(String value) {
        // Passing null leaves UnpredictableNumber out of the output.
        this.unpredictableNumber = value;
    }

    /**
     * Gets the value of the authenticationTrackingNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthenticationTrackingNumber() {
        // Returns null when the element was absent.
        return authenticationTrackingNumber;
    }

    /**
     * Sets the value of the authenticationTrackingNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthenticationTrackingNumber(String value) {
        // Passing null leaves AuthenticationTrackingNumber out of the output.
        this.authenticationTrackingNumber = value;
    }

    /**
     * Gets the value of the versionAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionAction() {
        // Returns null when the element was absent.
        return versionAction;
    }

    /**
     * Sets the value of the versionAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionAction(String value) {
        // Passing null leaves VersionAction out of the output.
        this.versionAction = value;
    }

    /**
     * Gets the value of the authenticationAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthenticationAction() {
        // Returns null when the element was absent.
        return authenticationAction;
    }

    /**
     * Sets the value of the authenticationAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthenticationAction(String value) {
        // Passing null leaves AuthenticationAction out of the output.
        this.authenticationAction = value;
    }

    /**
     * Gets the value of the ipAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPAddress() {
        // Bean introspection sees the property as "IPAddress".
        return ipAddress;
    }

    /**
     * Sets the value of the ipAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIPAddress(String value) {
        // Passing null leaves IPAddress out of the output. The value is stored as given.
        this.ipAddress = value;
    }

    /**
     * Gets the value of the atc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getATC() {
        // Bean introspection sees the property as "ATC".
        return atc;
    }

    /**
     * Sets the value of the atc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setATC(String value) {
        // Passing null leaves ATC out of the output.
        this.atc = value;
    }

    /**
     * Gets the value of the cvv2Output property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCVV2Output() {
        // Returns null when the element was absent.
        return cvv2Output;
    }

    /**
     * Sets the value of the cvv2Output property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCVV2Output(String value) {
        // Passing null leaves CVV2Output out of the output.
        this.cvv2Output = value;
    }

    /**
     * Gets the value of the originalUnpredictableNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalUnpredictableNumber() {
        // Returns null when the element was absent.
        return originalUnpredictableNumber;
    }

    /**
     * Sets the value of the originalUnpredictableNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalUnpredictableNumber(String value) {
        // Passing null leaves OriginalUnpredictableNumber out of the output.
        this.originalUnpredictableNumber = value;
    }

    /**
     * Gets the value of the cdcvmType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCDCVMType() {
        // Bean introspection sees the property as "CDCVMType".
        return cdcvmType;
    }

    /**
     * Sets the value of the cdcvmType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCDCVMType(String value) {
        // Passing null leaves CDCVMType out of the output.
        this.cdcvmType = value;
    }

}
